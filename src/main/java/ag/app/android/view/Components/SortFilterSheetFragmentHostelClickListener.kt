/*
 * Routes a click to one of three screens, chosen by classId. 0 selects the hostel rating on the
 * sort sheet and refreshes its hotel list. 1 hands the click to
 * ImageVerificationFragment.handleClick. Any other value fills the destination search bar with the
 * fragment's hotelAddress, but only while the network is connected.
 */
package ag.app.android.view.Components

import ag.app.android.Model.RegistrationCard.ImageVerificationFragment
import ag.app.android.R
import ag.app.android.Utils.NetworkUtils
import ag.app.android.Utils.Utils
import ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment

import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

class SortFilterSheetFragmentHostelClickListener(
    private val target: Fragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                // The highlight runs before updateHotelList, so the list is rebuilt after the
                // rating selection has changed.
                fragment.highLightStringRating(fragment.binding.bsHostelRating)
                fragment.updateHotelList()
            }
            1 -> {
                val imageVerificationFragment = target as ImageVerificationFragment
                ImageVerificationFragment.handleClick(imageVerificationFragment, view)
            }
            else -> {
                val fragment = target as FindDestinationFragment
                // Offline, the search bar is left untouched and only the network error message is
                // shown.
                if (NetworkUtils.isConnected(fragment.context)) {
                    // The presenter is told the search no longer comes from the user's location
                    // before the address text is set.
                    fragment.presenter.fromUserLocation = false
                    try {
                        fragment.binding.searchBarEditText.setText(fragment.hotelAddress)
                        // Moves the cursor to the end of the inserted address.
                        fragment.binding.searchBarEditText.setSelection(fragment.binding.searchBarEditText.text.toString().length)
                    } catch (e: Exception) {
                        Log.e("FindDestinationFragment", e.message)
                    }
                } else {
                    fragment.showError(Utils.getString(fragment.context, R.string.common_networkNotReachable))
                }
            }
        }
    }
}
