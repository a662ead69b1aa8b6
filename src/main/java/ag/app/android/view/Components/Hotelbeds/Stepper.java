/*
 * Numeric counter with minus and plus buttons and a label that shows the current value. The
 * constructor inflates the layout, checks the four required children one by one, builds the
 * binding, reads min, max and type text from styled attributes, and wires both buttons. Value
 * starts at the minimum, and the buttons keep it between minValue and maxValue. setValue,
 * setMinValue and setMaxValue do not clamp. The bound setters also leave the current value and
 * label as they are. A missing child view ends construction with a NullPointerException that names
 * the missing resource.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.StepperLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Stepper Component where you can modify a numerical value
 */
public class Stepper extends LinearLayout {

    /**
     * Assigned only on the success path; every other path ends in the throw, so a built Stepper
     * always has a binding.
     */
    public final StepperLayoutBinding binding;

    public int minValue;
    public int maxValue;
    /**
     * Starts equal to minValue; the buttons keep it in range, but setValue can put it outside.
     */
    public int value;

    @Inject
    public FontProvider fontProvider;
    public StepperListener listener;

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike DateFilter, there is no edit-mode guard before this application-context cast.
        fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added explicitly, so the layout root becomes the single
        // child of this Stepper.
        View rootView = inflater.inflate(R.layout.stepper_layout, this, false);
        addView(rootView);

        // Each successful lookup moves missingId to the next id, so the thrown message names the
        // first view that is missing.
        int missingId = R.id.amount;
        TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount != null) {
            missingId = R.id.minus_button;
            RelativeLayout minusButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.minus_button);
            if (minusButton != null) {
                missingId = R.id.plus_button;
                RelativeLayout plusButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.plus_button);
                if (plusButton != null) {
                    missingId = R.id.type;
                    TextView type = (TextView) ViewBindings.findChildViewById(rootView, R.id.type);
                    if (type != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        binding = new StepperLayoutBinding(amount, minusButton, plusButton, type);

                        // Stepper attribute indices: 0 = max value, 1 = min value, 2 = type text
                        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.Stepper, 0, 0);

                        // Defaults apply when the attribute is absent: min 0, max 15.
                        this.minValue = styleAttrs.getInt(1, 0);
                        this.maxValue = styleAttrs.getInt(0, 15);
                        String typeText = styleAttrs.getString(2);

                        value = minValue;

                        // Increments only while below max and writes the label directly. With max
                        // 15, value 15 stays at 15.
                        plusButton.setOnClickListener(v -> {
                            if (value < maxValue) value++;
                            binding.amount.setText(String.valueOf(value));
                        });

                        // If value is already at or below min, it is set to min. For example,
                        // after setMinValue(2) with value 1, one press gives 2.
                        minusButton.setOnClickListener(v -> {
                            setValue(value > minValue ? value - 1 : minValue);
                            if (listener != null) {
                                getValue();
                            }
                        });

                        // Shows minValue, which matches the starting value.
                        amount.setText(String.valueOf(minValue));

                        // A blank or missing type attribute keeps the text from the layout.
                        if (!TextUtils.isBlank(typeText)) type.setText(typeText);

                        fontProvider.setPoppinsRegular(type);

                        // The TypedArray is recycled only after all three attributes are read.
                        styleAttrs.recycle();
                        return;
                    }
                }
            }
        }
        // Reached only when a child lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setTypeText(String type) {
        // Blank input is ignored, keeping the current type text.
        if (!TextUtils.isBlank(type)) {
            this.binding.type.setText(type);
        }
    }

    /* Public Methods */

    public void setValue(int value) {
        // Takes any int without clamping; setValue(20) with max 15 shows 20. The field is set
        // before the label, so an exception caught here still leaves the new value stored.
        try {
            this.value = value;
            binding.amount.setText(String.valueOf(this.value));
        } catch (Exception e) {
        }

    }

    public TextView getAmountView() {
        return binding.amount;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        return value;
    }

    /* Setters */
    public void setMaxValue(int maxValue) {
        // Changes only the bound. The current value and the label are not rechecked.
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /* Listener */
    public interface StepperListener {
    }
}
