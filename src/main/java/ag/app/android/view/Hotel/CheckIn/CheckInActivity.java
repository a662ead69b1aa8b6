package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckInActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The check-in flow's screen. It walks the booking's check-in steps through CheckInPresenter,
 * showing each step's page below the nav bar and step bar, and hands the booking id back to the
 * hotel page with the flow's outcome. BaseActivity tells it apart from other screens: a snackbar
 * tap here dismisses the bar instead of opening the bar's intent.
 */
public class CheckInActivity extends BaseActivity implements CheckInView {

    public CheckInActivityBinding binding;

    public CheckInPresenter presenter;

    public BookingsDb bookingsDb;

    public HotelDb hotelDb;

    /**
     * The hotel's loyalty program, once loaded: its id goes to the onboarding pages.
     */
    public String hotelProgramId;

    public List<HotelRoomType> hotelRoomTypes;

    public String terms;

    public boolean paymentDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckInActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        presenter = new CheckInPresenter();
        presenter.guestApi = component.providesGuestApiProvider.get();
        presenter.bookingApi = component.providesBookingApiProvider.get();
        presenter.verifyHotelApi = component.providesVerifyHotelApiProvider.get();
        presenter.hotelApi = component.providesV2HotelApiProvider.get();
        presenter.paymentApi = component.providesPaymentApiProvider.get();
        presenter.loyaltyApi = component.loyaltyApiProvider.get();
        presenter.preferences = component.preferences();
        presenter.paymentDb = component.paymentDbProvider.get();
        presenter.bookingsDb = bookingsDb;
        presenter.context = component.providesContextProvider.get();
        presenter.V2guestApi = component.providesV2GuestApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.statisticsApi = component.providesStatisticsApiProvider.get();
        presenter.V3hotelApi = component.providesV3HotelApiProvider.get();
        presenter.attachView(this);

        binding.appBar.setLeftActionIcon(this, NavBar.Icons.close, view -> finishFlow(false, null));

        ReservationModel booking = bookingsDb.getBooking(getBookingId());
        if (booking == null || Utils.isCollectionEmpty(booking.getCheckInFlow())) {
            finishFlowWithError(Utils.getString(this, R.string.bookings_checkInFailed));
            return;
        }
        presenter.booking = booking;
        presenter.checkInFlowList = booking.getCheckInFlow();
        presenter.listIterator = presenter.checkInFlowList.listIterator();
        presenter.totalSteps = presenter.checkInFlowList.size();
        binding.stepProgressBar.setupView(presenter.totalSteps, booking.getHotelColor());

        presenter.getPrograms();
        presenter.getTerms();
        presenter.showNextStep();
    }

    public String getBookingId() {
        return getIntent().getStringExtra("BookingId");
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public void showStep(Fragment fragment) {
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putString("BookingId", presenter.booking.getId());
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment)
                // Back first closes the pages that the step opened over itself (its child back stack).
                .setPrimaryNavigationFragment(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Stores the booking as the flow left it and returns its id to the hotel page, with the flow's
     * outcome and any error to show there.
     */
    public void finishFlow(boolean completed, String errorMessage) {
        Intent data = new Intent();
        if (presenter.booking != null) {
            bookingsDb.storeBooking(presenter.booking.getId(), presenter.booking);
            data.putExtra("BookingId", presenter.booking.getId());
        } else {
            data.putExtra("BookingId", getBookingId());
        }
        data.putExtra("CompletedFlowKey", completed);
        if (errorMessage != null) {
            data.putExtra("ErrorMessageKey", errorMessage);
        }
        setResult(RESULT_FIRST_USER, data);
        finish();
    }

    @Override
    public void finishFlowWithError(String errorMessage) {
        finishFlow(false, errorMessage);
    }

    @Override
    public void showRegistrationCard(ReservationModel booking) {
        // Instantiated by name until the registration card compiles (it waits on its components).
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), "ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment");
        Bundle arguments = new Bundle();
        arguments.putString("ReservationModelKey", booking.getId());
        arguments.putString("REGISTRATIONCONTEXTKEY", "Booking");
        fragment.setArguments(arguments);
        showStep(fragment);
    }

    @Override
    public void showPayment(ReservationModel booking, Bill bill) {
        showStep(PaymentFragment.newInstance(booking.getId(), bill.getId()));
    }

    @Override
    public void prepareOnBoarding(ReservationModel booking) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("HotelProgramIdKey", hotelProgramId);
        fragment.setArguments(arguments);
        showStep(fragment);
    }

    @Override
    public void showChooseRoom(ReservationModel booking, int stepCountNumber, int stepCountTotal) {
        ChooseRoomDefaultFragment fragment = new ChooseRoomDefaultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ColorKey", booking.getHotelColor());
        arguments.putString("MapKey", getIntent().getStringExtra("MapKey"));
        fragment.setArguments(arguments);
        showStep(fragment);
    }

    @Override
    public void stepCompleted() {
        presenter.showNextStep();
    }

    /**
     * Steps back to the step before the current one and shows it again.
     */
    @Override
    public void wentBackInSteps() {
        if (presenter.listIterator.hasPrevious()) {
            presenter.listIterator.previous();
        }
        if (presenter.listIterator.hasPrevious()) {
            presenter.listIterator.previous();
            presenter.showNextStep();
        } else {
            finishFlow(false, null);
        }
    }

    @Override
    public void showNavBar() {
        binding.navBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavBar() {
        binding.navBarLayout.setVisibility(View.GONE);
    }

    public void setNavbarTransparent(boolean transparent) {
        binding.appBar.setTransparent(transparent);
    }

    @Override
    public void setCurrentStep(int currentStep) {
        binding.stepProgressBar.setCurrentStep(currentStep);
    }

    /**
     * Shows again the step page that the fragment manager holds under resID, if it holds one.
     */
    @Override
    public void addFragmentsToBackStackFromCache(String resID) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(resID);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setNavBarText(String title, String secondaryTitle) {
        binding.appBar.setActivityTitleHeader(title);
        binding.appBar.setActivityTitleBody(secondaryTitle);
    }

    @Override
    public void checkIn(boolean isEarlyCheckIn) {
        presenter.checkIn(isEarlyCheckIn);
    }

    @Override
    public void checkInComplete() {
        finishFlow(true, null);
    }

    @Override
    public void preCheckInComplete() {
        finishFlow(true, null);
    }

    @Override
    public void setHotelRoomTypes(List<HotelRoomType> roomTypes) {
        this.hotelRoomTypes = roomTypes;
    }

    /**
     * Keeps the first program, stored where the onboarding pages read it.
     */
    @Override
    public void setProgram(List<Program> program) {
        if (Utils.isCollectionEmpty(program)) return;
        hotelProgramId = program.get(0).getId();
        hotelDb.db.putData("HOTEL_PROGRAM" + hotelProgramId, program.get(0));
    }

    @Override
    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public void showConfirmCheckIn(ReservationModel booking) {
        new ConfirmationDialog.Builder(this, fontProvider)
                .setTitle(Utils.getString(this, R.string.checkin_confirmCheckIn))
                .setConfirmationText(Utils.getString(this, R.string.common_checkMeIn))
                .setSkipText(Utils.getString(this, R.string.common_cancel))
                .setShowSkipTextButton(true)
                .setConfirmationDialogListener(new ConfirmationDialog.IConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        stepCompleted();
                    }

                    @Override
                    public void onActionSkipped() {
                        finishFlow(false, null);
                    }
                })
                .show();
    }

    @Override
    public void showCheckInComplete(ReservationModel booking) {
        // The arrival page reads the booking as checked in from the database.
        bookingsDb.storeBooking(booking.getId(), booking);
        binding.stepProgressBar.setFinished();
        CheckInCompleteFragment fragment = new CheckInCompleteFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("FromPaymentKey", paymentDone);
        fragment.setArguments(arguments);
        showStep(fragment);
    }

    @Override
    public void updateJourneyType(String newJourneyType) {
        presenter.updateJourneyType(newJourneyType);
    }

    @Override
    public void showCheckedIn() {
        finishFlow(true, null);
    }
}
