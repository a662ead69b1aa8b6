/*
 * Routes a click to one of three screens, chosen by classId. 0 selects the first review-score
 * bubble on the sort sheet. 1 marks the main guest as the booker in the payment layout. Any other
 * value stores the chosen room type into the filter and returns it to the calling activity.
 */
package ag.app.android.view.Components

import ag.app.android.Model.BookAStay.RoomFilter
import ag.app.android.view.BookAStay.SecureCheckOut.BookingPaymentLayout
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment
import ag.app.android.view.HotelBeds.RoomTypesActivity

import android.app.Activity
import android.content.Intent
import android.view.View

class SortFilterSheetFragmentSelectClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                // Rating 5 is paired with reviewBtns[0], as rating 7 is with reviewBtns[2] in the
                // review listener.
                fragment.selectedRating = 5
                fragment.highLightReviewScore(
                    fragment.reviewBtns[0] as SelectableBubbleItem
                )
            }
            1 -> {
                val layout = target as BookingPaymentLayout
                // Hides the "someone else" marker and shows the "main guest" marker, so only one
                // of the two appears selected.
                layout.binding.someoneElseImageview.visibility = View.INVISIBLE
                layout.binding.imMainGuestImageview.visibility = View.VISIBLE
            }
            else -> {
                val fragment = target as BookAStayRoomFragment
                val intent = Intent()

                // The room code is written only when position is a valid index. For example, a
                // list of size 3 accepts positions 0–2, while position 3 is skipped and the intent
                // carries no extras. Missing arguments throw from the !! operator.
                if (fragment.bookAStayFilter.getRoomFilterList().size >
                    fragment.arguments!!.getInt("position"))
                {
                    (fragment.bookAStayFilter.getRoomFilterList()[
                            fragment.arguments!!.getInt("position")
                    ] as RoomFilter).roomCode =
                        fragment.arguments!!.getString("typekey")
                    // The caller receives the room type under "roomcode" and its slot under
                    // "index".
                    intent.putExtra(
                        "roomcode", fragment.arguments!!
                            .getString("typekey")
                    )
                    intent.putExtra("index", fragment.arguments!!.getInt("position"))
                }

                if (fragment.activity != null) {
                    // The result is set before the back presses so it is in place when the
                    // activity finishes. The listener, cast to RoomTypesActivity, and then the
                    // host activity each receive onBackPressed.
                    fragment.activity!!.setResult(Activity.RESULT_OK, intent)
                    (fragment.listener as RoomTypesActivity).onBackPressed()
                    fragment.activity!!.onBackPressed()
                }
            }
        }
    }
}
