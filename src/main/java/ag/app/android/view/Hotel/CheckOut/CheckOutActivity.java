package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckOutActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The check-out flow: declare the minibar, pay the open bill, then rate the stay. The hotel page
 * gets the booking id back with the flow's outcome.
 */
public class CheckOutActivity extends BaseActivity implements CheckOutView {

    /**
     * The result code the hotel page checks for a check-out.
     */
    public static final int RESULT_CHECK_OUT_CODE = 6734;

    public enum Steps {
        Minibar,
        Pay,
        Rate,
        Done
    }

    public CheckOutActivityBinding binding;

    public BookingsDb bookingsDb;

    public PaymentDb paymentDb;

    public PaymentApi paymentApi;

    public ReservationModel booking;

    public Steps currentStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckOutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        paymentDb = component.paymentDbProvider.get();
        paymentApi = component.providesPaymentApiProvider.get();

        binding.appBar.setLeftActionIcon(this, NavBar.Icons.close, view -> finishFlow(false, null));
        setNavBarText(Utils.getString(this, R.string.bookings_checkOut), "");

        booking = bookingsDb.getBooking(getIntent().getStringExtra("BookingId"));
        if (booking == null) {
            finishFlow(false, Utils.getString(this, R.string.bookings_somethingWentWrong));
            return;
        }
        showStep(Steps.Minibar);
    }

    public void showStep(Steps step) {
        currentStep = step;
        switch (step) {
            case Minibar:
                MinibarFragment minibarFragment = new MinibarFragment();
                Bundle arguments = new Bundle();
                arguments.putString("BOOKINGID", booking.getId());
                minibarFragment.setArguments(arguments);
                showFragment(minibarFragment);
                break;
            case Pay:
                checkBill();
                break;
            case Rate:
                setNavBarText(Utils.getString(this, R.string.bookings_checkOut), "");
                // Instantiated by name until the rating page compiles (it waits on the hotel page).
                Fragment rateHotelFragment = getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), "ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment");
                Bundle rateArguments = new Bundle();
                rateArguments.putString("BookingId", booking.getId());
                rateArguments.putBoolean("FromArchive", false);
                rateHotelFragment.setArguments(rateArguments);
                showFragment(rateHotelFragment);
                break;
            case Done:
                finishFlow(true, null);
                break;
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Fetches the bill as it stands after the minibar: an open amount is paid here, a settled or
     * empty bill skips the payment.
     */
    public void checkBill() {
        binding.progressBar.setVisibility(View.VISIBLE);
        paymentApi.getBillByUserId(booking.getId(), preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<Bill>() {
            @Override
            public void onSuccess(Bill bill) {
                binding.progressBar.setVisibility(View.GONE);
                paymentDb.storeBill(bill.getId(), bill);
                if (bill.getTotalAmount() > 0 && !"Paid".equals(bill.getStatus())) {
                    setNavBarText(Utils.getString(CheckOutActivity.this, R.string.bookings_checkOut),
                            Utils.getString(CheckOutActivity.this, R.string.checkin_payment));
                    showFragment(PaymentFragment.newInstance(booking.getId(), bill.getId()));
                } else {
                    progressStep();
                }
            }

            @Override
            public void onError(ApiError error) {
                binding.progressBar.setVisibility(View.GONE);
                finishFlow(false, Utils.getString(CheckOutActivity.this, R.string.bookings_somethingWentWrong));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                binding.progressBar.setVisibility(View.GONE);
                finishFlow(false, error.getDescription());
            }
        });
    }

    @Override
    public void progressStep() {
        showStep(Steps.values()[currentStep.ordinal() + 1]);
    }

    @Override
    public void setNavBarText(String title, String secondaryTitle) {
        binding.appBar.setActivityTitleHeader(title);
        binding.appBar.setActivityTitleBody(secondaryTitle);
    }

    /**
     * Returns the booking id to the hotel page, with whether the guest got through the flow and any
     * error to show there.
     */
    public void finishFlow(boolean completed, String errorMessage) {
        Intent data = new Intent();
        data.putExtra("BookingId", booking != null ? booking.getId() : getIntent().getStringExtra("BookingId"));
        data.putExtra("CompletedFlowKey", completed);
        if (errorMessage != null) {
            data.putExtra("ErrorMessageKey", errorMessage);
        }
        setResult(RESULT_CHECK_OUT_CODE, data);
        finish();
    }
}
