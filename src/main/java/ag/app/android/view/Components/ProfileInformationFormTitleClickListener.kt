/*
 * Passes clicks on a title bubble to the form's onTitleClicked, together with the
 * SelectableBubbleItem this listener was built for.
 */
package ag.app.android.view.Components

import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.view.View

class ProfileInformationFormTitleClickListener internal constructor(private val form: ProfileInformationForm, private val item: SelectableBubbleItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.onTitleClicked(item)
    }

}
