/*
 * Shows a price level as three dollar-sign icons inflated from price_rating_layout. The
 * constructor checks that all three icon views exist and binds them. setDollarRating then fills
 * the first one, two or three icons according to the rating string and sets the rest to the
 * outline icon.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PriceRatingLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class PriceRating extends LinearLayout{
    /**
     * Assigned only when all three icons are found; otherwise the constructor throws, so no
     * constructed instance has a null binding.
     */
    public final PriceRatingLayoutBinding binding;

    /**
     * There is no one-argument constructor, so code that creates this view must pass an
     * AttributeSet, possibly null.
     */
    public PriceRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View rootView = inflater.inflate( R.layout.price_rating_layout, this, false);

        addView( rootView );

        // Each lookup first stores its ID in missingId, so the message below names the first icon
        // the layout lacks.
        int missingId = R.id.dollar_sign_1;
        ImageView dollarSign1 = ViewBindings.findChildViewById(rootView, R.id.dollar_sign_1);
        if (dollarSign1 != null) {
            missingId = R.id.dollar_sign_2;
            ImageView dollarSign2 = ViewBindings.findChildViewById(rootView, R.id.dollar_sign_2);
            if (dollarSign2 != null) {
                missingId = R.id.dollar_sign_3;
                ImageView dollarSign3 = ViewBindings.findChildViewById(rootView, R.id.dollar_sign_3);
                if (dollarSign3 != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    binding = new PriceRatingLayoutBinding((ConstraintLayout) rootView, dollarSign1, dollarSign2, dollarSign3);
                    // Throws NullPointerException when the application component is not set; the
                    // application must be an AeroGuestApplication.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setDollarRating(String dollarRating){
        if (dollarRating == null ) return ;
        // Matching is exact: "$$" fills the first two icons and outlines the third, while any
        // other string, such as "$$$$" or "", changes nothing.
        switch (dollarRating) {
            case "$":
                ((ImageView) binding.dollarSign1).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                ((ImageView) binding.dollarSign2).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                ((ImageView) binding.dollarSign3).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                break;
            case "$$":
                ((ImageView) binding.dollarSign1).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                ((ImageView) binding.dollarSign2).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                ((ImageView) binding.dollarSign3).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign));
                break;
            case "$$$":
                ((ImageView) binding.dollarSign1).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                ((ImageView) binding.dollarSign2).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                ((ImageView) binding.dollarSign3).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_dollar_sign_filled));
                break;
        }
    }
}
