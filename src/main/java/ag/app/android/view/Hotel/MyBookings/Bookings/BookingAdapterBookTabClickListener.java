/*
 * Shared click handler whose target object and behaviour are chosen by classId. Value 0 treats the
 * target as a BookingAdapter and switches the host's bottom navigation to the booking tab, which
 * is the same step as the empty-state link in BookingAdapter. Any other value treats the target as
 * a LoyaltyActivitiesFragment and sends a back press to its activity.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.R;
import ag.app.android.view.Loyalty.LoyaltyActivities.LoyaltyActivitiesFragment;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.view.View;

public final class BookingAdapterBookTabClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public BookingAdapterBookTabClickListener(Object target, int classId) {
      this.classId = classId;
      this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
      // The target must match classId, or the cast throws ClassCastException.
      switch (this.classId)
      {
        case 0:
          BookingAdapter bookingAdapter = (BookingAdapter) this.target;
          BookingAdapter.BookingAdapterView bookingAdapterView = bookingAdapter.listener;
          // With no listener, or no activity attached to the fragment, the click does nothing.
          if (bookingAdapterView != null)
            if (((TripsFragment)bookingAdapter.listener).getActivity() != null)
              ((NavigationDrawerActivity) ((TripsFragment) bookingAdapterView).getActivity()).binding.bottomNavigationView.setSelectedItemId(R.id.action_book);
          break;
        default:
          LoyaltyActivitiesFragment loyaltyActivitiesFragment = (LoyaltyActivitiesFragment) this.target;
          loyaltyActivitiesFragment.getActivity().onBackPressed();
          break;
      }
    }
}
