/*
 * Routes a click by classId. 0 forwards the first price bubble to the sort sheet's
 * onStarsHighToLowClicked. Any other value reports a "show more" click to the autocomplete
 * adapter's listener.
 */
package ag.app.android.view.Components

import ag.app.android.view.BookAStay.FindDestination.AutocompleteSearchAdapter

import android.view.View

class SortFilterSheetFragmentMoreClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                fragment.onStarsHighToLowClicked(fragment.binding.bsPriceHighToLow)
            }
            else -> {
                val holder = target as AutocompleteSearchAdapter.ShowMoreViewHolder
                // The displayed text must be a String instance; a spanned text fails this cast.
                holder.adapter.mListener.onShowMoreClick(holder.showMoreText.text as String)
            }
        }
    }
}
