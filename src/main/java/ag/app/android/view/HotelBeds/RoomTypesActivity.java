package ag.app.android.view.HotelBeds;

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;

import android.content.Intent;
import android.os.Bundle;

import com.adyen.checkout.card.BookingCompletedDialogListener;

/**
 * Hosts the room types of a hotel in booking a stay (and a room's page over them). Started from a
 * room row of the hotel's page with the codes of the hotel and its content, the room type and its
 * position; a room type chosen here goes back to the hotel's page as this activity's result, and
 * so does a room booked and paid here (its booking's id).
 */
public class RoomTypesActivity extends BaseActivity implements HotelBedsView, ReceiptFragment.IShowBookingList {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_a_stay_hotel_activity);
        if (savedInstanceState == null) {
            RoomTypesFragment fragment = new RoomTypesFragment();
            Bundle arguments = new Bundle();
            arguments.putString("content", getIntent().getStringExtra("content"));
            arguments.putString("hotel", getIntent().getStringExtra("hotel"));
            arguments.putString("type", getIntent().getStringExtra("type"));
            arguments.putInt("position", getIntent().getIntExtra("position", 0));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotelbeds_fragment_layout, fragment)
                    .commit();
        }
    }

    /**
     * The payment's result (Continue) after a room was booked and paid over its page: the booking
     * goes back as this screen's result, and the booking-completed dialog over the room's page
     * closes this screen.
     */
    @Override
    public void showBookingList() {
        PaymentFragment payment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout);
        setResult(RESULT_OK, new Intent().putExtra("bookingId", payment.getBill().getBookingId()));
        String number = payment.presenter.getReservationModel() != null ? payment.presenter.getReservationModel().getReservationNumber() : "";
        getSupportFragmentManager().popBackStackImmediate();
        BookingCompletedDialog.show(this, Utils.getString(this, R.string.receipt_success_title),
                Utils.getString(this, R.string.bookAStay_bookingConfirmation, number), Utils.getString(this, R.string.common_continue),
                new BookingCompletedDialogListener(getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout)));
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
