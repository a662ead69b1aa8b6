/*
 * Stateless predicate that passes a hotel only when its name is non-null and it is not sold out,
 * ignoring every sheet setting.
 */
package ag.app.android.view.Components

import ag.app.android.Model.BookAStay.BookAStayHotel

import java.util.function.Predicate

object SortFilterSheetFragmentSoldOutFilter : Predicate<BookAStayHotel> {
    override fun test(h: BookAStayHotel): Boolean {
        return h.name != null && !h.isSoldOut
    }
}
