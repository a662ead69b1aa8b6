/*
 * Screen contract that the check-in presenter and its callbacks drive, one method per step screen
 * or status update.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;

import java.util.List;

/**
 * A view interface for check in activities
 */
public interface CheckInView extends View, ag.app.android.view.GenericInterfaces.Error {
    /**
     * Called with the generic check-in failure text whenever a step's request fails fatally.
     */
    void finishFlowWithError(String errorMessage);

    void showRegistrationCard(ReservationModel booking);

    void showPayment(ReservationModel booking, Bill bill);

    void prepareOnBoarding(ReservationModel booking);

    /**
     * stepCountNumber is one-based and comes from the presenter's currentStepCount.
     */
    void showChooseRoom(ReservationModel booking, int stepCountNumber, int stepCountTotal);

    void stepCompleted();

    void wentBackInSteps();

    void showNavBar();

    void hideNavBar();

    void setCurrentStep(int currentStep);

    void addFragmentsToBackStackFromCache(String resID);

    void setNavBarText(String title, String secondaryTitle);

    /**
     * Receives true from the Arrival step and false when no steps remain.
     */
    void checkIn(boolean isEarlyCheckIn);

    void checkInComplete();

    void preCheckInComplete();

    void setHotelRoomTypes(List<HotelRoomType> roomTypes);

    /**
     * May receive null when the programs request fails.
     */
    void setProgram(List<Program> program);

    void setTerms(String terms);

    void showConfirmCheckIn(ReservationModel booking);

    /**
     * Used when check-in was started with showArrival; showCheckedIn is used otherwise.
     */
    void showCheckInComplete(ReservationModel booking);

    void updateJourneyType(String newJourneyType);

    void showCheckedIn();
}
