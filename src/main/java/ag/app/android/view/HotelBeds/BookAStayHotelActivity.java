package ag.app.android.view.HotelBeds;

import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HotelBeds.HotelInfoFragment.BookAStayHotelFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Hosts a hotel's page in booking a stay. Started by the hotel list and the map with the hotel's
 * code ("hotel"); the hotel itself is in BookAStayDb. Back leaves the page's inner screens
 * (facilities, payment) first. A stay booked and paid (here or on its room types screen) goes back to
 * the list as this screen's result, with the booking's id.
 */
public class BookAStayHotelActivity extends BaseActivity implements HotelBedsView, ReceiptFragment.IShowBookingList {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_a_stay_hotel_activity);
        if (savedInstanceState == null) {
            BookAStayHotelFragment fragment = new BookAStayHotelFragment();
            Bundle arguments = new Bundle();
            arguments.putString("hotel", getIntent().getStringExtra("hotel"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotelbeds_fragment_layout, fragment, "BookAStayHotelFragment")
                    .commit();
        }
    }

    /** The hotel's page. */
    public BookAStayHotelFragment hotelFragment() {
        return (BookAStayHotelFragment) getSupportFragmentManager().findFragmentByTag("BookAStayHotelFragment");
    }

    /** The payment's result (Continue) after the stay was booked and paid on this page. */
    @Override
    public void showBookingList() {
        PaymentFragment payment = (PaymentFragment) hotelFragment().getChildFragmentManager().findFragmentByTag("PaymentFragment");
        setResult(RESULT_OK, new Intent().putExtra("bookingId", payment.getBill().getBookingId()));
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment page = hotelFragment();
        if (page != null && page.isAdded() && page.getChildFragmentManager().getBackStackEntryCount() > 0) {
            page.getChildFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
