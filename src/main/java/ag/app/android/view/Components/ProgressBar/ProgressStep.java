/*
 * One numbered circle in a step progress indicator, drawn in one of three states. The constructor
 * stores the step number and an optional hotel color string, inflates and checks the child views,
 * then shows the number. Step 1 starts as Current and every other step starts as Inactive.
 * setState switches the circle tint, the check-mark image and the number's visibility and color.
 * Colors come from parsing hotelColor, with yellow as the fallback when it is null or cannot be
 * parsed. setCount changes only the stored number, not the label or the state.
 */
package ag.app.android.view.Components.ProgressBar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProgressStepBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class ProgressStep extends LinearLayout {
    //region Entity Parts //

    public final ProgressStepBinding binding;

    /**
     * Completed shows a check mark; Current and Inactive both show the number, with the colors
     * swapped.
     */
    public enum ProgressStepState {
        Completed,
        Current,
        Inactive
    }

    //endregion

    //region Members

    public int count;
    /**
     * A string for Color.parseColor; null makes the text and circle colors fall back to yellow.
     */
    public final String hotelColor;

    //endregion

    //region Constructor

    public ProgressStep(Context context) {
        // Gives count 0 and no color, so the step starts Inactive.
        this(context, null, 0, null);
    }

    public ProgressStep(Context context, AttributeSet attrs, int count, String hotelColor) {
        // attrs is passed as null to the superclass, so XML attributes are not applied.
        super(context, null);
        this.count = count;
        this.hotelColor = hotelColor;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, the same pattern as Stepper.
        View rootView = inflater.inflate(R.layout.progress_step, this, false);
        addView(rootView);

        // Moves to the next id after each successful lookup, so the exception names the first
        // missing view.
        int missingId = R.id.background_circle;
        ImageView backgroundCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background_circle);
        if (backgroundCircle != null) {
            missingId = R.id.check_mark_image;
            ImageView checkMarkImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check_mark_image);
            if (checkMarkImage != null) {
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                missingId = R.id.step_amount;
                TextView stepAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.step_amount);
                if (stepAmount != null) {
                    binding = new ProgressStepBinding(backgroundCircle, checkMarkImage, stepAmount);

                    // The layout editor gets the inflated views only, with no component check,
                    // number or state.
                    if (isInEditMode()) {
                        return;
                    }

                    // Throws if the application has no component; the value itself is not used.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);

                    // For example, count 3 shows "3".
                    stepAmount.setText(Integer.toString(count));

                    // Only step 1 starts as Current; 0, 2 and higher start Inactive.
                    if (count == 1) {
                        setState(ProgressStepState.Current);
                    } else {
                        setState(ProgressStepState.Inactive);
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    //endregion

    //region Private Methods

    private void setTextColor(boolean isState) {
        // true picks the hotel color or yellow, false picks white. A non-null color that fails to
        // parse only logs the error, so the text color is left as it was.
        if (isState) {
            if (hotelColor != null) {
                try {
                    binding.stepAmount.setTextColor(Color.parseColor(hotelColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.stepAmount.setTextColor(Utils.getColor(getContext(), R.color.AG_Yellow));
            }
        } else {
            binding.stepAmount.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        }
    }

    /**
     * Tints the circle with the hotel color using SRC_ATOP. A null or unparseable hotelColor
     * throws inside the try, so the catch tints it yellow instead.
     */
    public final void setBackgroundColor() {
        try {
            Drawable circleRed = Utils.getDrawable(getContext(), R.drawable.circle_red);
            circleRed.setColorFilter(Color.parseColor(hotelColor), PorterDuff.Mode.SRC_ATOP);
            binding.backgroundCircle.setImageDrawable(circleRed);
        } catch (Exception e) {
            Drawable circleRed = Utils.getDrawable(getContext(), R.drawable.circle_red);
            circleRed.setColorFilter(Utils.getColor(getContext(), R.color.AG_Yellow), PorterDuff.Mode.SRC_ATOP);
            binding.backgroundCircle.setImageDrawable(circleRed);
        }
    }

    //endregion

    //region Public Methods

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // The label text and the state are not refreshed.
        this.count = count;
    }

    public void setState(ProgressStepState state) {
        // The result is discarded; a null state throws NullPointerException here before any view
        // changes.
        state.name();

        switch (state) {
            // The text color is not set because the number is hidden.
            case Completed: {
                setBackgroundColor();
                binding.checkMarkImage.setVisibility(VISIBLE);
                binding.stepAmount.setVisibility(GONE);
                break;
            }

            case Current: {
                setBackgroundColor();
                // A hotel-colored circle with a white number.
                setTextColor(false);
                binding.checkMarkImage.setVisibility(GONE);
                binding.stepAmount.setVisibility(VISIBLE);
                break;
            }

            case Inactive: {
                // The reverse of Current: a white circle with the number in the hotel color, or
                // yellow.
                Drawable circleRed = Utils.getDrawable(getContext(), R.drawable.circle_red);
                circleRed.setColorFilter(Utils.getColor(getContext(), R.color.AG_PureWhite), PorterDuff.Mode.SRC_ATOP);
                binding.backgroundCircle.setImageDrawable(circleRed);
                binding.checkMarkImage.setVisibility(GONE);
                binding.stepAmount.setVisibility(VISIBLE);
                setTextColor(true);
                break;
            }
        }
    }

    //endregion

}
