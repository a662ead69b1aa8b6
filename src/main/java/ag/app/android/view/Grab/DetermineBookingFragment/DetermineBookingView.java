package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * Interface for the view that finds the guest's booking at a hotel and claims it.
 */
public interface DetermineBookingView extends View, Loading {
    void setupView(User user, GrabBookingResponseModel grabModel);

    void showArrivalDate();

    void showPMS();

    void showPMSError();

    void showFoundBookings(List<DetermineGrabResponseModel> bookingsToGrab);

    void showMultipleBookingsFound();

    void hideBookingFound();

    void addBookingNumberForBooking(List<DetermineGrabResponseModel> responseModels);

    void onPMSComparedSuccessfully(List<DetermineGrabResponseModel> completeBookingList);

    void notMyBooking(DetermineGrabResponseModel responseModel);

    void showUserInformation();

    void showGrabedSuccess();

    void showGenericGrabError();
}
