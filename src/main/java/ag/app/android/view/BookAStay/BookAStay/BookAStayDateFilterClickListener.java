/*
 * Routes a click to one of three screens by casting target according to classId, so the pair given
 * to the constructor must match or the cast throws ClassCastException. In case 0 the check-in and
 * check-out dates are read from the fragment's date widget and handed to a new bottom sheet. When
 * the sheet reports done, the new dates are written back into that widget and passed on through
 * its listener, which on the book-a-stay screen is the fragment itself and starts a new hotel
 * search. The default case reads the current user from the fragment's preferences and asks its
 * presenter to record consent.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Model.User.User;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Components.Hotelbeds.Filters.DateFilter;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;
import ag.app.android.view.TermsOfService.TermsOfServiceFragment;

import android.view.View;

import com.seldavel.calendarview2.CalendarDay;

import java.util.HashMap;
import java.util.List;

/**
 * Click handler chosen by classId. Case 0 opens the date sheet as in onViewCreated, case 1
 * goes back from a BrowserActivity, and any other value updates a TermsOfServiceFragment's
 * consent.
 */
public final class BookAStayDateFilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value falls to
     * the consent branch.
     */
    public final int classId;
    /**
     * Cast in onClick to BookAStayFragment, BrowserActivity or TermsOfServiceFragment, depending
     * on classId.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                final BookAStayFragment bookAStayFragment = (BookAStayFragment) this.target;
                // When the host activity is missing or finishing, the click does nothing at all,
                // not even the metric.
                if (bookAStayFragment.getActivity() != null && !bookAStayFragment.getActivity().isFinishing()) {
                    bookAStayFragment.logger.withMetricI(new HashMap<String, Integer>() {
                        {
                            put("BookAStayUserTappedChangeDatesSearch", 1);
                        }
                    });
                    // The sheet starts from the dates the widget shows right now.
                    final DateFilterSheetFragment newInstance = DateFilterSheetFragment.newInstance(bookAStayFragment.userDb, bookAStayFragment.binding.checkInOutFilter.getCheckInDate(), bookAStayFragment.binding.checkInOutFilter.getCheckOutDate());
                    newInstance.iDateFilterSheetFragment = new DateFilterSheetFragment.IDateFilterSheetFragment() {
                        @Override
                        public final void onDoneClicked(List<CalendarDay> list) {
                            DateFilter checkInOutFilter = bookAStayFragment.binding.checkInOutFilter;
                            // The earlier of the two selected days becomes the check-in date; past days are ignored.
                            if (list != null && list.size() > 1) {
                                // Only the first two entries of the list are compared. If the
                                // first is a later day than the second, they are swapped so
                                // check-in is always the earlier day.
                                if (list.get(0).getDate().before(list.get(1).getDate())) {
                                    if (list.get(0).getDate().before(DateUtils.yesterday())) {
                                        bookAStayFragment.binding.checkInOutFilter.setEnabled(true);
                                        return;
                                    }
                                    checkInOutFilter.setDate(list.get(0).getDate(), list.get(1).getDate());
                                } else {
                                    if (list.get(1).getDate().before(DateUtils.yesterday())) {
                                        bookAStayFragment.binding.checkInOutFilter.setEnabled(true);
                                        return;
                                    }
                                    checkInOutFilter.setDate(list.get(1).getDate(), list.get(0).getDate());
                                }
                            }
                            // Also reached when the list is null or has fewer than two days; the
                            // listener then gets the widget's unchanged dates and searches again
                            // with them.
                            DateFilter.DateFilterListener listener = checkInOutFilter.listener;
                            if (listener != null) {
                                listener.onCheckInOutDatesChanged(checkInOutFilter.getCheckInDate(), checkInOutFilter.getCheckOutDate());
                            }
                            // Every exit of onDoneClicked and onSlideDown re-enables the widget
                            // that was disabled before the sheet opened.
                            bookAStayFragment.binding.checkInOutFilter.setEnabled(true);
                        }

                        @Override
                        public final void onSlideDown() {
                            bookAStayFragment.binding.checkInOutFilter.setEnabled(true);
                        }
                    };
                    // A disabled view does not fire its click listener, so further taps open no
                    // second sheet until done or slide-down re-enables it.
                    bookAStayFragment.binding.checkInOutFilter.setEnabled(false);
                    FragmentUtils.showBottomSheetFragment(newInstance, bookAStayFragment.getChildFragmentManager());
                    return;
                }
                return;
            case 1:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // Case 1 only delegates to the activity's own back handling.
                browserActivity.onBackPressed();
                return;
            default:
                TermsOfServiceFragment termsOfServiceFragment = (TermsOfServiceFragment) this.target;
                // The user is read fresh on each click, and only its id is passed to the
                // presenter.
                User currentUser = termsOfServiceFragment.preferences.getCurrentUser();
                int actionCode = termsOfServiceFragment.getActionCode();
                // Action code 101 updates terms and conditions, 102 sends false to
                // updatePrivacyPolicy, and any other code sends true.
                if (actionCode != 101) {
                    if (actionCode != 102) {
                        termsOfServiceFragment.presenter.updatePrivacyPolicy(currentUser.getUserId(), true);
                        return;
                    } else {
                        termsOfServiceFragment.presenter.updatePrivacyPolicy(currentUser.getUserId(), false);
                        return;
                    }
                } else {
                    termsOfServiceFragment.presenter.updateTermsAndConditions(currentUser.getUserId());
                    return;
                }
        }
    }

    /**
     * Argument order is target first, then classId.
     */
    public BookAStayDateFilterClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
