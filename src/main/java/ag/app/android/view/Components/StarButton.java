/*
 * Shows one star icon that toggles between checked and unchecked and reports each change to a
 * callback. The constructor inflates the layout and requires a star view; binding.to is then cast
 * to ImageView for every image and tint change. A click flips the state and changes only the tint
 * to hotelColor or grey. setChecked swaps the filled or hollow drawable and always tints with
 * hotelColor. Both paths cast isCheckedCallback to HotelRatingLayout, so setIsCheckedCallback must
 * receive one before the state changes.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.onesignal.OSEmailSubscriptionStateChanges;

/**
 * Simple star button that clicks to and from full and hollow. Two interactions available:
 * 1. onClick() to get full view and fill
 * 2. IsChecked Listener for anything that implements this listener
 */
public class StarButton extends RelativeLayout {

    //shows if the button selected or not
    public boolean isChecked = false;
    /**
     * Called on every state change without a null check.
     */
    public IsCheckedCallback isCheckedCallback;
    /**
     * Packed ARGB color; it is 0 until setHotelColor runs.
     */
    public int hotelColor;
    public final OSEmailSubscriptionStateChanges binding;

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.star_button, this, false);
        addView(view);
        ImageView star = (ImageView) ViewBindings.findChildViewById(view, R.id.star);
        if (star == null) {
            String resourceName = view.getResources().getResourceName(R.id.star);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new OSEmailSubscriptionStateChanges((RelativeLayout) view, star, 1);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                ((ImageView) binding.to).setColorFilter(isChecked ? hotelColor : Utils.getColor(getContext(), R.color.AG_MediumGrey));
                if (isChecked) {
                    ((HotelRatingLayout) isCheckedCallback).checked(StarButton.this);
                } else {
                    ((HotelRatingLayout) isCheckedCallback).unChecked(StarButton.this);
                }
            }
        });

    }

    public void setChecked(boolean checked) {

        // Does nothing when the state already matches, so a repeated value fires no callback.
        if (checked != isChecked) {
            isChecked = checked;
            if (isChecked) {
                ((ImageView) binding.to).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_star_filled));
                ((HotelRatingLayout) isCheckedCallback).checked(this);
                ((ImageView) binding.to).setColorFilter(hotelColor);
            } else {
                ((ImageView) binding.to).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_star_hollow));
                ((HotelRatingLayout) isCheckedCallback).unChecked(this);
                ((ImageView) binding.to).setColorFilter(hotelColor);
            }
        }

    }

    /**
     * A blank or unparseable value falls back to AG_Yellow.
     */
    public void setHotelColor(String hotelColor) {
        // Example: "#3366CC" parses directly, while "#12" makes parseColor throw and falls back to
        // AG_Yellow.
        if (!TextUtils.isBlank(hotelColor)){
            try {
                this.hotelColor = Color.parseColor(hotelColor);
            } catch (IllegalArgumentException e) {
                this.hotelColor = Utils.getColor(getContext(), R.color.AG_Yellow);
            }
        } else {
            this.hotelColor = Utils.getColor(getContext(), R.color.AG_Yellow);
        }

        // Applies the new tint immediately, so a star already on screen updates without another
        // click.
        try {
            ((ImageView) binding.to).setColorFilter(this.hotelColor);
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    /**
     * Replaces the image but keeps the current hotelColor tint, regardless of the checked state.
     */
    public void setStarImage(Drawable starDrawable) {
        ((ImageView) binding.to).setImageDrawable(starDrawable);
        ((ImageView) binding.to).setColorFilter(hotelColor);
    }

    public void setIsCheckedCallback(IsCheckedCallback callback) {
        isCheckedCallback = callback;
    }

    public interface IsCheckedCallback {
        void checked(StarButton starButton);

        void unChecked(StarButton starButton);
    }
}
