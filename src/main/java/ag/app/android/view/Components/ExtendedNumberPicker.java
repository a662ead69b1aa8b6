/*
 * A NumberPicker whose private selection-divider drawable is set to null through reflection in the
 * constructor. This removes the divider lines drawn around the selected value, except in the
 * layout editor, where the step is skipped.
 */
package ag.app.android.view.Components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class ExtendedNumberPicker extends NumberPicker {
    public ExtendedNumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;

        Class<?> numberPickerClass = null;
        try {
            numberPickerClass = Class.forName("android.widget.NumberPicker");
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        }

        Field selectionDivider = null;
        try {
            selectionDivider = numberPickerClass.getDeclaredField("mSelectionDivider");
        } catch (final NoSuchFieldException e) {
            e.printStackTrace();
        }

        // If the field does not exist on this platform version, the picker keeps its default
        // divider.
        if (selectionDivider == null) return;

        try {
            selectionDivider.setAccessible(true);
            // The field must be made accessible before its value can be written; writing null to
            // this instance clears only this picker's divider.
            selectionDivider.set(this, null);
        } catch (final IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
