package ag.app.android.view.Components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Extends the NumberPicker and changes the Font to the applications Font.
 */
public class AGNumberPicker extends NumberPicker {

    /**
     * This field has no initializer on purpose. The superclass constructor adds the EditText
     * through addView before field initializers run, so an initializer would wipe the loaded font.
     */
    public Typeface type;

    /**
     * Constructor for creating the NumberPicker
     * @param context the application context or activity context.
     * @param attrs the attributeSet of the NumberPicker.
     */
    public AGNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrolling stops at the minimum and maximum values instead of wrapping around.
        setWrapSelectorWheel(false);
    }

    /**
     * Overridden addView method - used to locate the editText in the NumberPicker UI while adding it
     * @param child The child locator.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    /**
     * Method used to update the view (font) of the editText.
     * @param view Any child in the UI of the NumberPicker.
     */
    public void updateView(View view) {
        // Only the EditText child gets the font. Other children are left as they are.
        if (view instanceof EditText) {
            ((EditText) view).setTypeface(type);
        }
    }

    /**
     * Overridden addView method - used to locate the editText in the NumberPicker UI while adding it.
     * @param child The child locator.
     * @param index The index of the child.
     * @param params LayoutParams Object.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The font is reloaded on every child add. The asset must exist, or
        // Typeface.createFromAsset throws.
        type = Typeface.createFromAsset(getContext().getAssets(), "Poppins-Medium.ttf");
        updateView(child);
    }

    /**
     * Overridden addView method - used to locate the editText in the NumberPicker UI while adding it.
     * @param child The child locator.
     * @param params LayoutParams Object.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        type = Typeface.createFromAsset(getContext().getAssets(), "Poppins-Medium.ttf");
        updateView(child);
    }

    /**
     * Overridden performClick method - delegates to the superclass.
     * @return the result of the superclass performClick.
     */
    @Override
    public boolean performClick() {
        // Only delegates to NumberPicker.
        return super.performClick();
    }

}
