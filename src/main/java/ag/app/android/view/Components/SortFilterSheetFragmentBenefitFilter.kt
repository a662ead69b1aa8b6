/*
 * Passes a hotel when at least one of its aeroGuestBenefits is in the sort sheet's benefits
 * collection. A null or empty benefit list never passes.
 */
package ag.app.android.view.Components

import ag.app.android.Model.BookAStay.BookAStayHotel

import java.util.function.Predicate

class SortFilterSheetFragmentBenefitFilter(
    private val fragment: SortFilterSheetFragment
) : Predicate<BookAStayHotel> {
    override fun test(h: BookAStayHotel): Boolean {
        var flag = false

        if (h.aeroGuestBenefits != null) {
            for (benefit in h.aeroGuestBenefits!!) {
                // Each pass overwrites flag, and the break on the first match leaves it true. With
                // no match, the last comparison leaves it false.
                flag = fragment.benefits.contains(benefit)
                if (flag) {
                    break
                }
            }
        }
        return flag
    }
}
