package ag.app.android.view.Grab;

import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.mvp.View;

import android.widget.ImageView;

/**
 * Interface for the activity that claims ("grabs") a booking into the app, and its steps.
 */
public interface GrabActivityView extends View, ag.app.android.view.GenericInterfaces.Error {

    /** Shows the hotels found around the chosen place. */
    void searchForHotels(Prediction prediction, String sessionToken);

    /** Asks which ways of claiming the given hotel offers. */
    void searchGrabOptions(GrabHotelModel hotel, ImageView hotelImage);

    /** Shows the ways of claiming a booking at the chosen hotel. */
    void showGrabOptions(GrabBookingResponseModel grabModel, ImageView hotelImage);

    /** Shows the steps that find the guest's booking at the chosen hotel. */
    void showDetermineBooking();

    /** Shows the hotel for booking a new stay. */
    void showBookAStay(BookingHotel hotel);

    /** Suggests the hotel the guest is at. */
    void showLocationBasedHotelFragment(LocationBasedGrabResponse response);

    void determineBookingFragmentRendered();

    void showNavbarClose(boolean show);

    void setNavBarBody(String title);

    /** The booking has been added to the guest's trips. */
    void showGrabbedSuccessfully();

    /** Leaves the flow for the guest's trips. */
    void showTripsList(boolean refresh);
}
