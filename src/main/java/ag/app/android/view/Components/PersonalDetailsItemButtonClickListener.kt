/*
 * Disables the item's button before forwarding the click to the optional listener; with a null
 * listener the tap only disables the button.
 */
package ag.app.android.view.Components

import android.view.View

class PersonalDetailsItemButtonClickListener internal constructor(private val item: PersonalDetailsItem, private val listener: View.OnClickListener?) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.binding.personalDetailsButton.isEnabled = false
        listener?.onClick(view)
    }

}
