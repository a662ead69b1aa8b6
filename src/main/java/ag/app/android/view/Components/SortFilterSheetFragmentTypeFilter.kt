/*
 * Passes a hotel when its type is among the sheet's ratings and it is not sold out. The ratings
 * are read on every test, so later selections affect the next filtering pass.
 */
package ag.app.android.view.Components

import ag.app.android.Model.BookAStay.BookAStayHotel

import java.util.function.Predicate

class SortFilterSheetFragmentTypeFilter(
    private val fragment: SortFilterSheetFragment
) : Predicate<BookAStayHotel> {
    override fun test(h: BookAStayHotel): Boolean {
        return fragment.ratings.contains(h.type) && !h.isSoldOut
    }
}
