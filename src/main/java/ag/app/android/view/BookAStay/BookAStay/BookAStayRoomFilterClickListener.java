/*
 * Handles a click on a fragment by casting target according to classId. For 0, a room and guest
 * bottom sheet titled with the book menu text is shown through the fragment's child fragment
 * manager. Its done callback re-runs the fragment's search through onSearchResultPicked with a
 * null place, and both done and slide-down re-enable the room widget that was disabled before the
 * sheet opened. For any other classId, logOut is called on the fragment.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Event.AutoCompleteSearchResult;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment;
import ag.app.android.view.TermsOfService.TermsOfServiceFragment;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * Click handler chosen by classId. Case 0 opens the room and guest sheet, matching the
 * roomFilter listener in onViewCreated. Any other value treats target as a TermsOfServiceFragment and
 * logs out.
 */
public final class BookAStayRoomFilterClickListener implements View.OnClickListener {
    /**
     * 0 opens the room sheet; any other value logs out.
     */
    public final int classId;
    /**
     * Cast to BookAStayFragment or TermsOfServiceFragment according to classId; a mismatch throws
     * ClassCastException.
     */
    public final BaseFragment target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                final BookAStayFragment bookAStayFragment = (BookAStayFragment) this.target;
                // With no host activity, or one that is finishing, the click does nothing, not
                // even the metric.
                if (bookAStayFragment.getActivity() != null && !bookAStayFragment.getActivity().isFinishing()) {
                    bookAStayFragment.logger.withMetricI(new HashMap<String, Integer>() {
                        {
                            put("BookAStayUserTappedRoomGuestsSearch", 1);
                        }
                    });
                    Bundle args = new Bundle();
                    args.putString("TITLE_TEXT", bookAStayFragment.getString(R.string.menu_book));
                    args.putString("SUB_TITLE_TEXT", bookAStayFragment.getString(R.string.bookAStay_select_room_and_guest));
                    RoomFilterSheetFragment newInstance = new RoomFilterSheetFragment();
                    newInstance.setArguments(args);
                    newInstance.iRoomFilterSheetFragment = new RoomFilterSheetFragment.IRoomFilterSheetFragment() {
                        @Override
                        public final void onDoneClicked(BookAStayFilter bookAStayFilter) {
                            bookAStayFragment.binding.roomFilter.setEnabled(true);
                            // The sheet's filter is not read here. A null place makes the fragment
                            // repeat its last place search, or search the stored filter if there
                            // is none.
                            bookAStayFragment.onSearchResultPicked(new AutoCompleteSearchResult(null, false));
                        }

                        @Override
                        public final void onSlideDown() {
                            bookAStayFragment.binding.roomFilter.setEnabled(true);
                        }
                    };
                    // A disabled view does not fire its click listener, so no further sheet opens
                    // until one of the two callbacks re-enables it.
                    bookAStayFragment.binding.roomFilter.setEnabled(false);
                    FragmentUtils.showBottomSheetFragment(newInstance, bookAStayFragment.getChildFragmentManager());
                    return;
                }
                return;
            default:
                TermsOfServiceFragment termsOfServiceFragment = (TermsOfServiceFragment) this.target;
                termsOfServiceFragment.logOut();
                return;
        }
    }

    public BookAStayRoomFilterClickListener(BaseFragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
