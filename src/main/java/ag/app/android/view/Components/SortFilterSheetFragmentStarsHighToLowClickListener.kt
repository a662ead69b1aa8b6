/*
 * Routes a click by classId. 0 forwards the bsStarsHighToLow bubble to the sort sheet's
 * onStarsHighToLowClicked. Any other value closes the room facilities screen through its
 * activity's back press.
 */
package ag.app.android.view.Components

import ag.app.android.view.Hotel.RoomUpselling.RoomFacilities.RoomFacilitiesFragment

import android.view.View

import androidx.fragment.app.Fragment

class SortFilterSheetFragmentStarsHighToLowClickListener(
    private val target: Fragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                fragment.onStarsHighToLowClicked(fragment.binding.bsStarsHighToLow)
            }
            else -> {
                val fragment = target as RoomFacilitiesFragment
                // Throws if the fragment is no longer attached to an activity.
                fragment.activity!!.onBackPressed()
            }
        }
    }
}
