/*
 * Declares the callbacks ShareBookingPresenter makes on its screen beyond the shared loading,
 * success and error contracts, covering the country prefix, booking details, phone field,
 * shared-with list, number check result, row removal, send button and number dialog.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

import java.util.ArrayList;
import java.util.List;

public interface ShareBookingView extends View, Loading, Success, ag.app.android.view.GenericInterfaces.Error {
    void setupCountryCodePrefix(ArrayList<CountryCode> result);

    void setupView(ReservationModel result);

    void setPhoneText(String phoneNumber);

    void setReservationModel(ReservationModel resultModel);

    /**
     * validated is true with the E.164 or entered number; when false, result is either the cleaned
     * number or a localized error text.
     */
    void handleNumberResult(boolean validated, String result);

    void removeSharedWith(int swipedPosition, List<GuestModel> listToUse);

    void setupSharedWithList(List<GuestModel> result);

    void showSendButton();

    void showDialog(String result);
}
