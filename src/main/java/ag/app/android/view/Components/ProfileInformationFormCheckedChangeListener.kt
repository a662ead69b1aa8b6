/*
 * Tints a checkbox with the form's hotel colour when it is checked and with medium grey when it is
 * unchecked or no hotel colour is set.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.CompoundButton

class ProfileInformationFormCheckedChangeListener internal constructor(private val form: ProfileInformationForm, private val checkBox: CheckBox) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked && form.hotelColor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as
            // "blue-ish", and the tint then falls back to the same grey used when unchecked.
            checkBox.buttonTintList = try {
                ColorStateList.valueOf(Color.parseColor(form.hotelColor))
            } catch (e: IllegalArgumentException) {
                ColorStateList.valueOf(Utils.getColor(form.context, R.color.AG_MediumGrey))
            }
        } else {
            checkBox.buttonTintList = ColorStateList.valueOf(Utils.getColor(form.context, R.color.AG_MediumGrey))
        }
    }
}
