/*
 * Builds a points-redemption row around a single-thumb RangeSeekBar. The constructor checks that
 * five child views exist, binds three of them, and at runtime styles the top label and slider. It
 * sets a 0 to 1500 range with the thumb at 1500 and writes the matching redeem label. A listener
 * then rewrites the redeem label from the slider's left value on every change. Only a constructor
 * taking attributes exists, so instances come from XML or callers that supply attributes.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgSingleSliderItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

public class AgSingleSliderItem extends LinearLayout {

    /**
     * Holds the redeem text, the slider and the top label.
     */
    public final AgSingleSliderItemBinding binding;

    public AgSingleSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.ag_single_slider_item, this, false);
        addView(rootView);

        // Each lookup throws NullPointerException naming the missing id, so a layout lacking any
        // of the five views fails at construction.
        View findViewById4 = ViewBindings.findChildViewById(rootView, R.id.points_text);
        if (findViewById4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.points_text)
            ));
        }

        View findViewById = ViewBindings.findChildViewById(rootView, R.id.redeem_text);
        if (findViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.redeem_text)
            ));
        }

        View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.single_slider);
        if (findViewById2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.single_slider)
            ));
        }

        View findViewById3 = ViewBindings.findChildViewById(rootView, R.id.slider_top_textview);
        if (findViewById3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.slider_top_textview)
            ));
        }

        View findViewById5 = ViewBindings.findChildViewById(rootView, R.id.your_points_textview);
        if (findViewById5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.your_points_textview)
            ));
        }

        binding = new AgSingleSliderItemBinding((TextView) findViewById, (RangeSeekBar) findViewById2, (TextView) findViewById3);

        // The preview returns before styling, so the slider shows its XML defaults there.
        if (this.isInEditMode()) {
            return;
        }

        ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get()
                .setPoppinsBold(binding.sliderTopTextview);

        binding.singleSlider.setProgressColor(Utils.getColor(getContext(), R.color.AG_Purple));

        binding.singleSlider.getLeftSeekBar().setThumbDrawableId(R.drawable.purple_circle);
        // Range 0 to 1500 together with progress 1500 below starts the thumb at the maximum; the
        // top label shows the fixed 1500.
        binding.singleSlider.setRange(0.0f, 1500f);

        binding.sliderTopTextview.setText(String.valueOf(1500));

        // The initial label passes the integer 1500, while the listener passes a formatted string
        // into the same format argument.
        binding.redeemText.setText(Utils.getString(getContext(), R.string.bookAStay_redeemPoints, 1500));

        // The listener is attached after this call, which is why the label above is written by
        // hand.
        binding.singleSlider.setProgress(1500f);

        binding.singleSlider.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public final void onRangeChanged(float leftValue, float rightValue) {
                // Only the left value is read; "%.0f" rounds to a whole number in the default
                // locale, so 742.6 becomes "743".
                binding.redeemText.setText(Utils.getString(getContext(),
                        R.string.bookAStay_redeemPoints,
                        String.format("%.0f", leftValue)));
            }

            // Touch start and stop need no handling; only value changes update the label.
            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onStopTrackingTouch() {
            }
        });


    }
}
