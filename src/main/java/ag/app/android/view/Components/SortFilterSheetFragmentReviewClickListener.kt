/*
 * Routes a click to one of three screens, chosen by classId. 0 selects the third review-score
 * bubble on the sort sheet, 1 delegates to ScanVerificationFragment.handleClick, and any other
 * value asks the user to turn on Bluetooth from the room-key sheet.
 */
package ag.app.android.view.Components

import ag.app.android.Model.RegistrationCard.ScanVerificationFragment
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

class SortFilterSheetFragmentReviewClickListener(
    private val target: Fragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                // selectedRating is set before the highlight, pairing rating 7 with reviewBtns[2].
                fragment.selectedRating = 7
                fragment.highLightReviewScore(
                    fragment.reviewBtns[2] as SelectableBubbleItem
                )
            }
            1 -> {
                val fragment = target as ScanVerificationFragment
                ScanVerificationFragment.handleClick(fragment, view)
            }
            else -> {
                val fragment = target as RoomKeyBottomSheetFragment
                fragment.logger.logI("Activating Bluetooth")
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The system dialog's outcome returns to the fragment's onActivityResult with
                // request code REQUEST_ENABLE_BT.
                fragment.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            }
        }
    }

    companion object {
        /**
         * The code that result handling must compare against to recognise the Bluetooth prompt.
         */
        private const val REQUEST_ENABLE_BT = 1
    }
}
