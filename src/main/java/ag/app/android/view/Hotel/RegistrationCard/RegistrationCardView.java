/*
 * Contract that the registration card presenter and its callbacks use to update the screen:
 * deliver the loaded card, show errors, start verification and set up the COVID button.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.BaseRegistrationCard;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.mvp.View;

public interface RegistrationCardView extends View {

    void setHotelRegistrationCard(HotelRegistrationCard registrationCard);

    void onError(String errorMessage);

    void checkForVerification(HotelRegistrationCard registrationCard);

    void setupCovidButton(BaseRegistrationCard registrationCard);

    void saveRegCardAutoFillData();

}
