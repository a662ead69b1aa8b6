package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;
import ag.app.android.view.Components.SortFilterSheetFragment;

/**
 * The hotel list's answer to the sort-and-filter sheet: re-enables the filter card, and on Apply
 * shows the current hotels sorted and filtered by the chosen filter.
 */
public class BookAStayFragmentSortAndFilterListener implements SortFilterSheetFragment.ISortAndSheetFragment {
    public final BookAStayFragment bookAStayFragment;

    public BookAStayFragmentSortAndFilterListener(BookAStayFragment bookAStayFragment) {
        this.bookAStayFragment = bookAStayFragment;
    }

    @Override
    public void filterSelected(ChoosePropertyFilter filter) {
        bookAStayFragment.binding.filterCardViewLayout.setEnabled(true);
        bookAStayFragment.showHotelList(bookAStayFragment.presenter.sortFilterAllHotels(filter));
    }

    @Override
    public void onFilterCancelled() {
        bookAStayFragment.binding.filterCardViewLayout.setEnabled(true);
    }
}
