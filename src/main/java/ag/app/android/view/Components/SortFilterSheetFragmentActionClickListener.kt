/*
 * Routes a click to one of three screens, chosen by the classId fixed at construction: 0
 * highlights a sort option on the sort sheet, 1 moves the date sheet's calendar forward by one
 * month, and any other value closes a door-unlock session and dismisses the room-key parent sheet.
 * The target is cast to the type each branch expects, so the classId must be paired with a
 * fragment of that type.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.BookAStay.BookAStay.DateFilterSheetFragment
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Hotel.Dashboard.RoomKey.ChooseKeySheetView
import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyFragment

import android.view.View

import java.util.GregorianCalendar

class SortFilterSheetFragmentActionClickListener(
    private val target: BaseSheetFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                // featureBtns[3] must hold a SelectableBubbleItem; any other element fails the
                // cast.
                fragment.highLightSortByItem(
                    fragment.featureBtns[3] as SelectableBubbleItem
                )
            }
            1 -> {
                val fragment = target as DateFilterSheetFragment
                var year = fragment.binding!!.bookAStayCalendarView.currentDate!!.year
                var month = fragment.binding!!.bookAStayCalendarView.currentDate!!.month
                // Months are 0-based as in GregorianCalendar, so month 11 becomes 0 of the next
                // year, while month 4 simply becomes 5.
                if (month == 11) {
                    year++
                    month = 0
                } else month++
                val calendar = GregorianCalendar(
                    year,
                    month,
                    fragment.binding!!.bookAStayCalendarView.currentDate!!.day,
                    12,
                    30
                )
                fragment.binding!!.bookAStayCalendarView.setCurrentDate(calendar)
                // After a forward step there is an earlier month to return to, so the left arrow
                // gets its drawable and is enabled.
                fragment.binding!!.leftArrow.setImageDrawable(
                    Utils.getDrawable(
                        fragment.context,
                        R.drawable.ic_sheet_arrow_left
                    )
                )
                fragment.binding!!.leftArrow.isEnabled = true
            }
            else -> {
                val fragment = target as HotekKeyFragment
                // The try also covers the cast to ChooseKeySheetView. A parent of another type
                // throws here, and the exception is only printed, so the sheet stays open. A
                // failing presenter call likewise skips backPressed.
                try {
                    // The close request is sent only when a request exists. BookingId is null if
                    // the fragment has no arguments.
                    if (fragment.request != null) {
                        fragment.presenter.postDoorUnlockSession(
                            "CloseDoorUnlockSession",
                            if (fragment.arguments != null) fragment.arguments!!.getString(
                                "BookingId"
                            ) else null,
                            fragment.request!!.hotelId
                        )
                    }
                    // A null parent fragment passes the nullable cast, and backPressed is then
                    // skipped.
                    val parentFragment = fragment.parentFragment as ChooseKeySheetView?
                    parentFragment?.backPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
