/*
 * Compound toggle that inflates the toggle_button layout into itself, binds its required child
 * views, and handles color and clicks on the inner card. The constructor either sets binding or
 * throws, so every method after it can use binding. Each click disables the card and re-enables it
 * two seconds later, which blocks repeated taps.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ToggleButtonBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class AGToggleButton extends LinearLayout {

    //region Fields

    public ToggleButtonBinding binding;

    //endregion Fields

    //region Constructors

    public AGToggleButton(Context context) {
        this(context, null);
    }

    public AGToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a child of this LinearLayout.
        View view = mInflater.inflate(R.layout.toggle_button, this, false);
        addView(view);

        // binding the required child views; the id of the first missing one is reported
        int missingId = R.id.choose_room_filter_activation_indicator;
        ImageView activationIndicator = ViewBindings.findChildViewById(view, R.id.choose_room_filter_activation_indicator);
        if (activationIndicator != null) {
            missingId = R.id.choose_room_filter_card_view;
            CardView cardView = ViewBindings.findChildViewById(view, R.id.choose_room_filter_card_view);
            if (cardView != null) {
                missingId = R.id.choose_room_filter_card_view_layout;
                // This child is only checked for presence and is not stored in the binding.
                if (ViewBindings.findChildViewById(view, R.id.choose_room_filter_card_view_layout) != null) {
                    missingId = R.id.filter_indicator_layout;
                    ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(view, R.id.filter_indicator_layout);
                    if (indicatorLayout != null) {
                        LinearLayout rootView = (LinearLayout) view;
                        binding = new ToggleButtonBinding(activationIndicator, cardView, indicatorLayout);

                        // In the layout editor, the application lookup below is skipped.
                        if (isInEditMode()) {
                            return;
                        }

                        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                        // Fails fast with a NullPointerException if the application's component
                        // has not been created.
                        Objects.requireNonNull(application.component);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    //endregion Constructors

    //region Methods

    public void setColor(int color) {
        binding.chooseRoomFilterCardView.setCardBackgroundColor(color);
        binding.chooseRoomFilterActivationIndicator.setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * An unparsable color string makes Color.parseColor throw; the stack trace is printed and the
     * colors stay unchanged.
     */
    public void setColor(String color) {
        try {
            setColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        binding.chooseRoomFilterCardView.setOnClickListener(v -> {
            binding.chooseRoomFilterCardView.setEnabled(false);
            if (listener != null) {
                listener.onClick(v);
            }
            new Handler().postDelayed(() -> binding.chooseRoomFilterCardView.setEnabled(true), 2000);
        });
    }

    //endregion Methods
}
