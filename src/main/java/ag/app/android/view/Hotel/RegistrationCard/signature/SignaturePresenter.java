package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.RegistrationCard.CheckBoxRequest;
import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;
import ag.app.android.Model.RegistrationCard.PutRegistrationCardRequestModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.AddressAlt;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sends the signed registration card of a booking, a locker or a loyalty program, and moves on once
 * it is accepted.
 */
public final class SignaturePresenter extends BasePresenter<SignatureView> {
    @Inject public RegistrationCardApi registrationCardApi;
    @Inject public V2UserApi v2UserApi;
    @Inject public LoyaltyApi loyaltyApi;
    @Inject public VerifyHotelApi verifyHotelApi;
    @Inject public Preferences preferences;
    @Inject public Context context;
    @Inject public AGLogger logger;
    @Inject public BookingsDb bookingsDb;
    @Inject public Gson gson;

    @Inject
    public SignaturePresenter() {
    }

    /**
     * The card for a stay: the guest's details as the form left them, the signature, the extra
     * guests and the ticked checkboxes.
     */
    public void createGuestCard(ReservationModel booking, User user, String signature, boolean signatureIsDefault,
                                boolean isExtendedStay, List<AdditionalGuest> additionalGuests, List<CheckBoxRules> checkBoxes) {
        Address address = user.getAddress();
        List<CheckBoxRequest> signedCheckBoxes = new ArrayList<>();
        if (checkBoxes != null) {
            for (CheckBoxRules rule : gson.fromJson(gson.toJson(checkBoxes), CheckBoxRules[].class)) {
                signedCheckBoxes.add(new CheckBoxRequest(rule.getCheckboxName(), rule.isChecked(), rule.getIsMandatory()));
            }
        }
        List<AdditionalGuest> guests = additionalGuests == null ? new ArrayList<>()
                : new ArrayList<>(List.of(gson.fromJson(gson.toJson(additionalGuests), AdditionalGuest[].class)));
        PutRegistrationCardRequestModel card = new PutRegistrationCardRequestModel(guests, user.getGender(), user.getNationality(),
                user.getBirthDate(), 0, 1 + guests.size(), booking.getEndDate(), booking.getStartDate(), booking.getId(),
                signatureIsDefault, signature, user.getEmail(), user.getPhoneNumber(),
                isExtendedStay ? user.getPassport() : null, isExtendedStay ? user.getPassportExpiry() : null,
                address == null ? null : new AddressAlt(address.getStreetName(), address.getStreetNumber(), address.getPostcode(),
                        address.getCity(), address.getCountry(), address.getState()),
                address == null ? null : address.getStreetName(), address == null ? null : address.getPostcode(),
                address == null ? null : address.getCity(), address == null ? null : address.getCountry(),
                user.getFirstName(), user.getLastName(), user.getTitle(), user.getUserId(), booking.getHotelId(),
                booking.getGuestId(user.getUserId()), null, null, null, null, booking.getReservationNumber(),
                null, null, null, signedCheckBoxes);
        verifyHotelApi.signRegistrationCard(card).enqueue(new SignedCallback());
    }

    public void createLockerRegistrationCard(ReservationModel booking, User user, String signature, boolean signatureIsDefault, String reservationId) {
        Address address = user.getAddress();
        registrationCardApi.putLockerRegistrationCard(reservationId, booking.getHotelId(), user.getUserId(), user.getTitle(),
                user.getFullName(), address == null ? null : address.getStreetName(), address == null ? null : address.getCity(),
                address == null ? null : address.getPostcode(), address == null ? null : address.getCountry(), user.getPassport(),
                user.getPhoneNumber(), user.getEmail(), signature, signatureIsDefault, user.getBirthDate(),
                user.getNationality(), user.getGender()).enqueue(new SignedCallback());
    }

    public void createProgramCard(Reward reward, ProgramRegistrationCard programCard, User user, String signature, boolean signatureIsDefault) {
        Address address = user.getAddress();
        CreateProgramRegistrationCardRequest card = new CreateProgramRegistrationCardRequest(reward.getProgramId(),
                programCard != null ? programCard.getVersion() : 0, signature, reward.getCompanyId(), 0, null, 0,
                user.getBirthDate(), user.getGender(), user.getNationality(), user.getEmail(), user.getPhoneNumber(),
                user.getPassport(), address == null ? null : address.getCountry(), address == null ? null : address.getPostcode(),
                address == null ? null : address.getCity(), address == null ? null : address.getStreetName(), user.getFullName(),
                user.getTitle(), null, signatureIsDefault, user.getUserId());
        loyaltyApi.postRegistrationCard(card).enqueue(new SignedCallback());
    }

    /**
     * The card is signed: in the check-in the registration step is done and the flow goes on;
     * elsewhere the guest goes back to where the card was opened.
     */
    public void toSuccessCard(String reservationId, String rewardKey, String successMessage) {
        if (!isViewAttached()) return;
        FragmentActivity activity = ((Fragment) getView()).getActivity();
        if (activity == null) return;
        if (reservationId != null) {
            ReservationModel booking = bookingsDb.getBooking(reservationId);
            if (booking != null && booking.getCheckInFlow() != null) {
                for (CheckInFlow step : booking.getCheckInFlow()) {
                    if ("Terms".equals(step.getStep())) step.setCompleted(true);
                }
                bookingsDb.storeBooking(reservationId, booking);
            }
        }
        if (activity instanceof CheckInView) {
            ((CheckInView) activity).stepCompleted();
        } else {
            activity.finish();
        }
    }

    /**
     * Reports the answer to a signed card to the view; a refused card shows why.
     */
    private final class SignedCallback extends ApiCallback<Void> {
        @Override
        public void onSuccess(Void data) {
            if (isViewAttached()) getView().onSuccess();
        }

        @Override
        public void onError(ApiError error) {
            logger.logE("Signing the registration card failed: " + error.getMessage());
            if (isViewAttached()) getView().onError(Utils.getString(context, R.string.registrationCard_signatureAuthenticationError));
        }

        @Override
        public void onCustomServerError(ServerErrorResponse error) {
            if (isViewAttached()) getView().onError(error.getDescription());
        }
    }
}
