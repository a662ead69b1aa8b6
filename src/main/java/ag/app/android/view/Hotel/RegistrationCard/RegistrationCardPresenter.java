/*
 * Loads a hotel's registration card and the guest's related data, and drives the registration card
 * screen from the replies. getHotelRegistrationCard stores the card in the shared registrationCard
 * field through its callback. getCovidPass and handleCountryCode then read that field, so the card
 * should be loaded before they run. The COVID pass reply is also written into the current user
 * kept in Preferences.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.RegistrationCard.IdVerification;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

public final class RegistrationCardPresenter extends BasePresenter<RegistrationCardView> {

    @Inject public Preferences preferences;
    @Inject public RegistrationCardApi registrationCardApi;
    @Inject public Context context;
    @Inject public VerifyHotelApi verifyHotelApi;
    @Inject public V2UserApi v2UserApi;

    /**
     * Written by RegistrationCardPresenterGetCardCallback on success, and null until that reply
     * arrives.
     */
    public HotelRegistrationCard registrationCard;
    public User user;

    @Inject
    public RegistrationCardPresenter() {
    }

    @Override
    public void attachView(RegistrationCardView view) {
        super.attachView(view);
    }

    /**
     * Fetches the guest's COVID pass image. Success saves the returned content on the stored user,
     * and a transport error clears it, while a server error leaves the stored pass as it was. All
     * three then redraw the COVID button from registrationCard, which throws if the card has not
     * arrived yet.
     */
    public void getCovidPass(String emailAddress, String token) {
        class CovidPassCallback extends ApiCallback<String> {
            @Override
            public void onSuccess(String content) {
                Log.d("TAG", content);
                // The user is saved before the attach check, so the pass is kept even when the
                // screen has closed.
                user = preferences.getCurrentUser();
                user.setCovidPass(content);
                preferences.setCurrentUser(user);
                if (!isViewAttached()) { return; }
                getView().setupCovidButton(registrationCard.parseToBase());
            }

            @Override
            public void onError(ApiError error) {
                user = preferences.getCurrentUser();
                user.setCovidPass(null);
                preferences.setCurrentUser(user);
                if (!isViewAttached()) { return; }
                getView().setupCovidButton(registrationCard.parseToBase());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {
                if (!isViewAttached()) { return; }
                getView().setupCovidButton(registrationCard.parseToBase());
            }
        }
        verifyHotelApi.getVerificationImage(emailAddress, token, IdVerification.IdVerificationType.CovidPass.name()).enqueue(new CovidPassCallback());
    }

    public void getHotelRegistrationCard(String hotelId) {
        verifyHotelApi.getHotelRegistrationCard(hotelId).enqueue(new RegistrationCardPresenterGetCardCallback(this));
    }

    /**
     * Asks for the guest's card signed before; whatever the answer, the view then goes on to the
     * identity verification.
     */
    public void getSignedGuestCard(ReservationModel reservationModel) {
        // Requires a current user in Preferences, whose id picks the guest on the reservation.
        String userId = preferences.getCurrentUser().getUserId();
        verifyHotelApi.getSignedGuestCard(reservationModel.getHotelId(), userId, reservationModel.getGuestId(userId))
                .enqueue(new RegistrationCardPresenterSignedCardCallback(this));
    }

    /**
     * The guest's country decides nothing more here: the view goes on to the verification that
     * the hotel's card asks for.
     */
    public void handleCountryCode(String country) {
        // Does nothing if the view is gone or the card has not been loaded yet.
        if (isViewAttached() && registrationCard != null) {
            getView().checkForVerification(registrationCard);
        }
    }
}
