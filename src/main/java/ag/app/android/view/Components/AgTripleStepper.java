/*
 * A three-row stepper view in which each row pairs a minus sign, a number and a plus sign with a
 * label, all under a header. The constructor inflates the layout, checks that every child exists
 * and wraps the children in a binding. Outside the layout editor it then applies fonts, fills the
 * index-ordered lists, wires click listeners and reads limits from XML attributes. The first minus
 * sign's handler, AgTripleStepperClickListener, reads and changes the public value and limit
 * fields, calls setValues to redraw the numbers and the highlight methods to grey or enable signs,
 * and then notifies the registered listeners.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgTripleStepperBinding;
import ag.app.android.view.Profile.ProfileInformationOrMinusSign2ClickListener;
import ag.app.android.view.Profile.ProfileContactOrMinusSign3ClickListener;
import ag.app.android.view.Profile.ProfileAddressOrPlusSign1ClickListener;
import ag.app.android.view.Profile.ProfilePassportOrPlusSign2ClickListener;
import ag.app.android.view.Profile.ProfilePictureOrPlusSign3ClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import javax.inject.Inject;

public class AgTripleStepper extends ConstraintLayout {

    /**
     * Holds the thirteen child views found in the constructor. It is built before the edit-mode
     * return, so it is non-null even in the layout preview.
     */
    public final AgTripleStepperBinding binding;
    @Inject
    public FontProvider fontProvider;
    /**
     * The four lists use indices 0 to 2 for rows one to three and are filled by setUpLists. They
     * stay empty in the layout editor, so setText, setValues and the highlight methods would then
     * fail with an index error.
     */
    public ArrayList<TextView> numbers = new ArrayList<>();
    public ArrayList<TextView> texts = new ArrayList<>();
    public ArrayList<ImageView> plusSigns = new ArrayList<>();
    public ArrayList<ImageView> minusSigns = new ArrayList<>();

    /**
     * Fade-in played on a number view when setValues changes that row's value.
     */
    public final Animation textAnimation;

    /**
     * Current row values: value1 starts at minValue, and value2 and value3 start at
     * childrenMinValue. The number views show these values only after setValues has been called.
     */
    public int value1;
    public int value2;
    public int value3;
    /**
     * Limits read from XML attributes. Row one's minus handler clamps value1 at minValue, and it
     * enables the plus signs while value1 stays below maxValue minus the other two values.
     */
    public int minValue;
    public int childrenMinValue;
    public int maxValue;
    /**
     * Listeners are null until set. The first minus sign's handler calls mMinusButtonListener and
     * mAmountListener without a null check, so both must be set before the user can tap it.
     */
    public PlusButtonListener mPlusButtonListener;
    public MinusButtonListener mMinusButtonListener;
    public AmountListener mAmountListener;

    public AgTripleStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching and then added explicitly, so view is the layout's own root
        // rather than this stepper, and the lookups below search inside it.
        View view = inflater.inflate(R.layout.ag_triple_stepper, this, false);
        addView(view);

        TextView headerTextView = requireChildView(view, R.id.ag_triple_stepper_header_text_view);
        ImageView minusSign1 = requireChildView(view, R.id.ag_triple_stepper_minus_sign_1);
        ImageView minusSign2 = requireChildView(view, R.id.ag_triple_stepper_minus_sign_2);
        ImageView minusSign3 = requireChildView(view, R.id.ag_triple_stepper_minus_sign_3);
        TextView number1 = requireChildView(view, R.id.ag_triple_stepper_number_1);
        TextView number2 = requireChildView(view, R.id.ag_triple_stepper_number_2);
        TextView number3 = requireChildView(view, R.id.ag_triple_stepper_number_3);
        ImageView plusSign1 = requireChildView(view, R.id.ag_triple_stepper_plus_sign_1);
        ImageView plusSign2 = requireChildView(view, R.id.ag_triple_stepper_plus_sign_2);
        ImageView plusSign3 = requireChildView(view, R.id.ag_triple_stepper_plus_sign_3);
        TextView textView1 = requireChildView(view, R.id.ag_triple_stepper_text_view_1);
        TextView textView2 = requireChildView(view, R.id.ag_triple_stepper_text_view_2);
        TextView textView3 = requireChildView(view, R.id.ag_triple_stepper_text_view_3);

        binding = new AgTripleStepperBinding(headerTextView, minusSign1, minusSign2, minusSign3,
                number1, number2, number3, plusSign1, plusSign2, plusSign3,
                textView1, textView2, textView3);
        // Loaded before the edit-mode check because a final field must be assigned on every path
        // out of the constructor.
        textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        // In the layout editor the remaining setup is skipped: no fonts, lists, click listeners or
        // attribute values, so every value and limit field stays 0.
        if (isInEditMode()) {
            return;
        }

        // Casting the application context requires the app to run as AeroGuestApplication;
        // otherwise this throws ClassCastException.
        final DaggerIApplicationsComponent.IApplicationsComponentImpl applicationComponent = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = applicationComponent.fontProvider.get();

        Context viewContext = applicationComponent.providesContextProvider.get();

        fontProvider.setFont(binding.agTripleStepperHeaderTextView, "Poppins-Bold");


        // Must run before the font loops below, which iterate over texts and numbers; without it
        // those loops would style nothing.
        setUpLists();

        // Only the first minus sign uses AgTripleStepperClickListener, with id 0 selecting its
        // decrement branch. The other five signs get listeners constructed with this stepper and
        // 1.
        binding.agTripleStepperMinusSign1.setOnClickListener(new AgTripleStepperClickListener(this, 0));
        binding.agTripleStepperMinusSign2.setOnClickListener(new ProfileInformationOrMinusSign2ClickListener(this, 1));
        binding.agTripleStepperMinusSign3.setOnClickListener(new ProfileContactOrMinusSign3ClickListener(this, 1));
        binding.agTripleStepperPlusSign1.setOnClickListener(new ProfileAddressOrPlusSign1ClickListener(this, 1));
        binding.agTripleStepperPlusSign2.setOnClickListener(new ProfilePassportOrPlusSign2ClickListener(this, 1));
        binding.agTripleStepperPlusSign3.setOnClickListener(new ProfilePictureOrPlusSign3ClickListener(this, 1));

        for (TextView text : texts) {
            fontProvider.setFont(text, "Poppins-Regular");
        }

        for (TextView numeral : numbers) {
            fontProvider.setFont(numeral, "Poppins-Bold");
        }


        //Get passed in values
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                ag.app.android.aeroguest.R.styleable.AgSingleStepper, 0, 0);

        // Index 2 is read twice with different defaults. If the attribute is set, minValue and
        // childrenMinValue both take its value; if not, minValue is 1 and childrenMinValue is 0.
        // For example, with no attributes value1 is 1, value2 and value3 are 0, and maxValue is
        // 40.
        minValue = array.getInt(2, 1);
        childrenMinValue = array.getInt(2, 0);
        maxValue = array.getInt(0, 40);
        value1 = minValue;
        value2 = childrenMinValue;
        value3 = childrenMinValue;

    }

    // Finds a child view of the inflated layout, failing if the layout does not contain it
    private static <T extends View> T requireChildView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Paints all three plus signs black and enables them, or paints them grey and disables them,
     * so a greyed sign also ignores clicks.
     */
    public void setAllPlusHighlights(boolean shouldHighlightAll) {
        for (int i = 0; i <= 2; i++) {
            if (shouldHighlightAll) {
                plusSigns.get(i).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_plus_button_black));
            } else {
                plusSigns.get(i).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_plus_button_grey));
            }
            plusSigns.get(i).setEnabled(shouldHighlightAll);
        }
    }

    /**
     * Works like setAllPlusHighlights but for the one minus sign picked by index 0 to 2. The
     * Boolean is unboxed, so passing null throws NullPointerException.
     */
    public final void highlightMinusSign(int index, Boolean shouldHighlight) {
        if (shouldHighlight) {
            minusSigns.get(index).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_minus_button_black));
        } else {
            minusSigns.get(index).setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_minus_button_grey));
        }
        minusSigns.get(index).setEnabled(shouldHighlight);
    }

    /**
     * Sets the row labels in row order; texts must already have been filled by setUpLists.
     */
    public void setText(String text1, String text2, String text3) {
        texts.get(0).setText(text1);
        texts.get(1).setText(text2);
        texts.get(2).setText(text3);
    }

    /**
     * The order of the adds defines the index-to-row mapping that every other method uses. Calling
     * this twice appends duplicates at indices 3 to 5 and leaves indices 0 to 2 unchanged.
     */
    public void setUpLists() {
        this.texts.add(binding.agTripleStepperTextView1);
        this.texts.add(binding.agTripleStepperTextView2);
        this.texts.add(binding.agTripleStepperTextView3);
        this.numbers.add(binding.agTripleStepperNumber1);
        this.numbers.add(binding.agTripleStepperNumber2);
        this.numbers.add(binding.agTripleStepperNumber3);
        this.plusSigns.add(binding.agTripleStepperPlusSign1);
        this.plusSigns.add(binding.agTripleStepperPlusSign2);
        this.plusSigns.add(binding.agTripleStepperPlusSign3);
        this.minusSigns.add(binding.agTripleStepperMinusSign1);
        this.minusSigns.add(binding.agTripleStepperMinusSign2);
        this.minusSigns.add(binding.agTripleStepperMinusSign3);
    }

    /**
     * Each number animates only when its value differs from the current one, but its text is
     * always rewritten. No bounds are checked here, so callers clamp first. For example, going
     * from 2, 1, 0 to setValues(1, 1, 0) fades in only the first number and shows 1, 1, 0.
     */
    public void setValues(int newValue1, int newValue2, int newValue3) {
        if (value1 != newValue1) {
            numbers.get(0).startAnimation(textAnimation);
        }
        value1 = newValue1;
        numbers.get(0).setText(String.valueOf(value1));

        if (value2 != newValue2) {
            numbers.get(1).startAnimation(textAnimation);
        }
        value2 = newValue2;
        numbers.get(1).setText(String.valueOf(value2));

        if (value3 != newValue3) {
            numbers.get(2).startAnimation(textAnimation);
        }
        value3 = newValue3;
        numbers.get(2).setText(String.valueOf(value3));
    }


    public int getValue1() {
        return value1;
    }


    public int getValue2() {
        return value2;
    }

    public int getValue3() {
        return value3;
    }

    public void setAmountListener(AmountListener mAmountListener) {
        this.mAmountListener = mAmountListener;
    }

    public void setHeaderGone() {
        binding.agTripleStepperHeaderTextView.setVisibility(GONE);
    }

    public interface PlusButtonListener {
        void onPlusButtonClicked(int position);
    }

    public interface MinusButtonListener {
        void onMinusButtonClicked(int position);
    }

    public interface AmountListener {
        void onAmountChanged();
    }

    public void setHeaderText(String text) {
        binding.agTripleStepperHeaderTextView.setText(text);
    }

    /**
     * Only stores the limit: it neither re-checks the current values nor updates the plus sign
     * highlights.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setPlusButtonListener(PlusButtonListener listener) {
        this.mPlusButtonListener = listener;
    }

    public void setMinusButtonListener(MinusButtonListener listener) {
        this.mMinusButtonListener = listener;
    }
}
