/*
 * Displays one line of text beside a right arrow as a single horizontal component. The
 * attribute-set constructor inflates the layout and requires both the text view and the arrow. It
 * stores only the text view in binding, then reads the initial text from XML attributes and
 * applies a font. The getter and both setters all go through binding.mainText.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.TextLeftArrowRightBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Custom view that shows a text with an arrow on its right in a horizontal line
 */
public class TextButtonWithArrow extends LinearLayout {

    @Inject
    public FontProvider fontProvider;

    public TextLeftArrowRightBinding binding;

    public TextButtonWithArrow(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and fills binding; the context-only constructor
     * does neither.
     */
    public TextButtonWithArrow(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_left_arrow_right, this, false);
        addView(view);
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.mainText;
        TextView mainText = (TextView) ViewBindings.findChildViewById(view, R.id.mainText);
        if (mainText != null) {
            missingId = R.id.right_arrow;
            // The arrow is only checked for presence; no reference to it is kept.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.right_arrow) != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                binding = new TextLeftArrowRightBinding(mainText);
                if (isInEditMode()) {
                    return;
                }
                // Although marked for injection, fontProvider is fetched from the application
                // component here, and it stays null in edit mode.
                fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
                // Index 1 of the TextButtonWithArrow styleable supplies the initial text. recycle
                // releases the array and must come after the last read.
                TypedArray a = context.obtainStyledAttributes(set, ag.app.android.aeroguest.R.styleable.TextButtonWithArrow, 0, 0);
                setTextView(a.getString(1));
                a.recycle();
                fontProvider.setFont(binding.mainText, "Poppins-Regular");
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    public TextView getTextView() {
        return binding.mainText;
    }

    public void setTextColor(int color) {
        binding.mainText.setTextColor(color);
    }

    public void setTextView(String text) {
        binding.mainText.setText(text);
    }



}
