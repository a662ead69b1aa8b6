/*
 * Builds a pair of integer counters, each with a label, a number, and minus and plus icons, under
 * one header. The constructor inflates the layout, checks that every child exists, wires four
 * click handlers and reads the bounds from attributes. Each handler steps its counter within
 * minValue and maxValue through setValues, which animates and redraws the number. The handler then
 * tints and enables or disables the icons and notifies the TopValueListener. Callers read results
 * through getValue1 and getValue2, and setTopValueListener must be called before any tap because
 * every handler calls the listener.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.R.styleable;
import ag.app.android.aeroguest.databinding.AgDoubleStepperBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import javax.inject.Inject;

public class AgDoubleStepper extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;
    @Inject
    public Context context;

    /**
     * Index 0 of each list belongs to the first counter and index 1 to the second; setValues and
     * the highlight methods rely on this order, which is filled once in the constructor.
     */
    public ArrayList<TextView> texts = new ArrayList<TextView>();
    public ArrayList<TextView> numbers = new ArrayList<TextView>();
    public ArrayList<ImageView> minusSigns = new ArrayList<>();
    public ArrayList<ImageView> plusSigns = new ArrayList<>();
    public TopValueListener mTopValueListener;
    /**
     * Loaded once and shared by both number views; it is restarted on a number only when that
     * number's value changes.
     */
    public final Animation textAnimation;
    /**
     * Current counts; these fields are public, so writing them directly skips the display update
     * that setValues performs.
     */
    public int value1;
    public int value2;
    /**
     * Bounds for both counters come from attributes (defaults 40 and 0) and can be changed by
     * setters; setMaxValue and setMinValue neither clamp the current values nor retint the icons.
     */
    public int maxValue;
    public int minValue;
    public final AgDoubleStepperBinding binding;

    /**
     * Fired after every tap on a plus or minus icon, whether or not the value moved; for example,
     * a plus tap that leaves the value at the maximum still fires it.
     */
    public interface TopValueListener{
        void onTotalValueChanged();
    }

    public AgDoubleStepper(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added as a single child, so the layout root sits
        // inside this ConstraintLayout.
        final View view = inflater.inflate(R.layout.ag_double_stepper, this, false);
        addView(view);

        // Every child view is required; the first one missing aborts construction
        int id = R.id.ag_double_stepper_header_text_view;
        TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_minus_sign_1;
        ImageView minusSign1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (minusSign1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_minus_sign_2;
        ImageView minusSign2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (minusSign2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_number_1;
        TextView number1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (number1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_number_2;
        TextView number2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (number2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_plus_sign_1;
        ImageView plusSign1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (plusSign1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_plus_sign_2;
        ImageView plusSign2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (plusSign2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_text_view_1;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_double_stepper_text_view_2;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        binding = new AgDoubleStepperBinding(headerTextView, minusSign1, minusSign2, number1, number2,
                plusSign1, plusSign2, textView1, textView2);

        // Dependencies are pulled by hand from the application's component, which requires the
        // application context to be an AeroGuestApplication; the provided context then replaces
        // the field used for colour lookups.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = component.fontProvider.get();
        this.context = component.providesContextProvider.get();

        textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        texts.add(binding.agDoubleStepperTextView1);
        texts.add(binding.agDoubleStepperTextView2);
        numbers.add(binding.agDoubleStepperNumber1);
        numbers.add(binding.agDoubleStepperNumber2);
        minusSigns.add(binding.agDoubleStepperMinusSign1);
        minusSigns.add(binding.agDoubleStepperMinusSign2);
        plusSigns.add(binding.agDoubleStepperPlusSign1);
        plusSigns.add(binding.agDoubleStepperPlusSign2);

        binding.agDoubleStepperPlusSign1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped step: with value1 at 39 and maxValue at 40, a tap gives 40. Minus 0 is
                // enabled because 40 > 0, and plus 0 is disabled because the maximum has been
                // reached.
                setValues(value1 < maxValue ? value1 + 1 : maxValue, value2);
                if (value1 > 0) {
                    highlightMinusSign(0, true);
                }
                if (value1 == maxValue) {
                    highlightPlusSign(0, false);
                }
                mTopValueListener.onTotalValueChanged();
            }
        });

        binding.agDoubleStepperPlusSign2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first plus handler, applied to the second counter at index 1.
                setValues(value1, value2 < maxValue ? value2 + 1 : maxValue);
                if (value2 > 0) {
                    highlightMinusSign(1, true);
                }
                if (value2 == maxValue) {
                    highlightPlusSign(1, false);
                }
                mTopValueListener.onTotalValueChanged();
            }
        });

        binding.agDoubleStepperMinusSign1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped step down: with value1 at 1 and minValue at 0, a tap gives 0, which
                // greys minus 0, and since 0 < maxValue plus 0 is re-enabled.
                setValues(value1 > minValue ? value1 - 1 : minValue, value2);
                if (value1 == 0) {
                    highlightMinusSign(0, false);
                }
                if (value1 < maxValue) {
                    highlightPlusSign(0, true);
                }
                mTopValueListener.onTotalValueChanged();
            }
        });

        binding.agDoubleStepperMinusSign2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setValues(value1, value2 > minValue ? value2 - 1 : minValue);
                if (value2 == 0) {
                    highlightMinusSign(1, false);
                }
                if (value2 < maxValue) {
                    highlightPlusSign(1, true);
                }
                mTopValueListener.onTotalValueChanged();
            }
        });

        // Fonts are applied by name through FontProvider: the labels are regular, and the numbers
        // and header are bold.
        for (TextView text : texts) {
            fontProvider.setFont(text, "Poppins-Regular");
        }
        for (TextView number : numbers) {
            fontProvider.setFont(number, "Poppins-Bold");
        }
        fontProvider.setFont(binding.agDoubleStepperHeaderTextView, "Poppins-Bold");

        // Bounds are read by index from the AgSingleStepper attribute set: index 2 gives the
        // minimum (default 0) and index 0 gives the maximum (default 40).
        TypedArray array = context.obtainStyledAttributes(attrs, styleable.AgSingleStepper, 0, 0);

        minValue = array.getInt(2, 0);
        maxValue = array.getInt(0, 40);
        // Both counters start at the minimum.
        value1 = minValue;
        value2 = minValue;

        // The TypedArray is recycled once both bounds are read; nothing reads from it afterwards.
        array.recycle();
    }

    /**
     * pos selects the counter, 0 or 1, and any other value throws from ArrayList.get. Highlighted
     * means a black tint and enabled; otherwise the icon gets a grey tint and is disabled, which
     * keeps further taps from reaching its click handler.
     */
    public final void highlightMinusSign(int pos, Boolean highlight) {
        if (highlight) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // users of the same drawable resource.
            minusSigns.get(pos).getDrawable()
                    .mutate()
                    .setTint(Utils.getColor(context, R.color.AG_Black));
        } else {
            minusSigns.get(pos).getDrawable()
                    .mutate()
                    .setTint(Utils.getColor(context, R.color.AG_Disabled_Grey));
        }
        minusSigns.get(pos).setEnabled(highlight ? true : false);
    }

    /**
     * Mirror of highlightMinusSign for the plus icons, with the same indices and colours.
     */
    public final void highlightPlusSign(int pos, Boolean highlight) {
        if (highlight) {
            plusSigns.get(pos).getDrawable()
                    .mutate()
                    .setTint(Utils.getColor(context, R.color.AG_Black));
        } else {
            plusSigns.get(pos).getDrawable()
                    .mutate()
                    .setTint(Utils.getColor(context, R.color.AG_Disabled_Grey));
        }
        plusSigns.get(pos).setEnabled(highlight ? true : false);
    }

    /**
     * Sets the new floor and greys each minus icon whose value already equals it. For example,
     * with values 2 and 3 and a minimum of 2, minus 0 is disabled and minus 1 is enabled. The
     * current values are left where they are.
     */
    public void setMinimumThreshold(int min) {
        setMinValue(min);
        highlightMinusSign(0, value1 != minValue);
        highlightMinusSign(1, value2 != minValue);
    }

    public void setTexts(String text1, String text2) {
        texts.get(0).setText(text1);
        texts.get(1).setText(text2);
    }

    /**
     * Writes both counters without clamping or updating the icons. Each number view animates only
     * if its value changed, but its text is always reset, so setValues(3, 5) called at (3, 4)
     * fades in only the second number.
     */
    public void setValues(int value1, int value2) {
        if (this.value1 != value1) {
            numbers.get(0).startAnimation(textAnimation);
        }
        this.value1 = value1;
        numbers.get(0).setText(String.valueOf(value1));

        if (this.value2 != value2) {
            numbers.get(1).startAnimation(textAnimation);
        }
        this.value2 = value2;
        numbers.get(1).setText(String.valueOf(value2));
    }

    public int getValue1() {
        return value1;
    }

    public int getValue2() {
        return value2;
    }

    /**
     * GONE removes the header from layout, so the space it used closes up.
     */
    public void setHeaderGone() {
        binding.agDoubleStepperHeaderTextView.setVisibility(GONE);
    }

    public void setHeaderText(String text) {
        binding.agDoubleStepperHeaderTextView.setText(text);
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setTopValueListener(TopValueListener listener) {
        mTopValueListener = listener;
    }
}
