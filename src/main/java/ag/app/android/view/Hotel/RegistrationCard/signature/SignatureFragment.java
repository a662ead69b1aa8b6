/*
 * Collects a handwritten signature and submits it as a locker, booking or loyalty program
 * registration card. onCreateView wires SignaturePresenter and the data stores from the
 * application component, loads the booking, reward and user named by the fragment arguments, and
 * chooses the screen texts and colors. The sign button stays disabled until the pad reports a
 * signature, and tapping it runs confirmSignature. That method encodes the pad as base64 PNG and
 * dispatches on the SIGNATURE_CONTEXT_KEY argument to the matching presenter call. The presenter
 * answers through onError or onSuccess, and both end the loading state shown during submission.
 */
package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignatureFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SignatureFragment extends BaseFragment implements SignatureView, Loading {

    @Inject public SignaturePresenter presenter;
    @Inject public BookingsDb bookingsDb;
    @Inject public Preferences preferences;
    @Inject public UserDb userDb;
    @Inject public AGLogger logger;
    @Inject public FontProvider fontProvider;
    @Inject public HotelDb hoteldb;

    @Inject public UpdateUserPresenter updateUserPresenter;
    public User user;
    public Reward reward;

    public ReservationModel booking;
    public SignatureFragmentBinding binding;

    /**
     * Constant names are matched case-sensitively against the SIGNATURE_CONTEXT_KEY argument by
     * valueOf in confirmSignature, so renaming one changes which argument values are accepted.
     */
    public enum SignatureContext {
        Locker,
        Booking,
        LoyaltyProgram
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = SignatureFragmentBinding.inflate(inflater, container, false);

        // Dependencies are taken from the application component by hand and assigned over the
        // annotated fields. The presenter must be attached before the setup block below, because
        // that block only runs while isViewAttached is true.
        AeroGuestApplication app = (AeroGuestApplication) getActivity().getApplication();

        SignaturePresenter signaturePresenter = new SignaturePresenter();
        signaturePresenter.registrationCardApi = app.component.registrationCardApiProvider.get();
        signaturePresenter.v2UserApi = app.component.providesUserApiV2Provider.get();
        signaturePresenter.loyaltyApi = app.component.loyaltyApiProvider.get();
        signaturePresenter.verifyHotelApi = app.component.providesVerifyHotelApiProvider.get();
        signaturePresenter.preferences = app.component.preferences();
        signaturePresenter.context = app.component.providesContextProvider.get();
        signaturePresenter.logger = app.component.providesLoggerProvider.get();
        app.component.userDbProvider.get();
        signaturePresenter.bookingsDb = app.component.bookingsDbProvider.get();
        signaturePresenter.gson = app.component.provideGsonProvider.get();
        presenter = signaturePresenter;
        bookingsDb = app.component.bookingsDbProvider.get();
        preferences = app.component.preferences();
        userDb = app.component.userDbProvider.get();
        logger = app.component.providesLoggerProvider.get();
        fontProvider = app.component.fontProvider.get();
        hoteldb = app.component.hotelDbProvider.get();
        updateUserPresenter = app.component.updateUserPresenter();
        presenter.attachView(this);

        // Without arguments the reward is looked up with an empty key; the booking id comes from
        // the ReservationModelKey argument via getBookingId.
        reward = hoteldb.getRewardProgram(getArguments() != null ? getArguments().getString(
                "REWARD_KEY") : "");
        booking = bookingsDb.getBooking(getBookingId());

        // A temporary user saved for the current user id is preferred, and the stored current user
        // is only the fallback when none exists.
        user = userDb.getTempUser(preferences.getCurrentUser().getUserId());
        if (user == null) {
            user = preferences.getCurrentUser();
        }

        binding.signRegistrationCardButton.setOnClickListener(view -> {
            confirmSignature(this);
        });

        // Clearing the pad also disables signing, so the button cannot submit an empty pad.
        binding.clearButtonLayout.setOnClickListener(view -> {
            binding.signaturePad.clear();
            binding.signRegistrationCardButton.setEnabled(false);
        });

        // A booking wins over a reward: the reward branch only runs when no booking was found.
        // Colors are applied only for a non-blank value, and the product type match ignores case,
        // so "locker" and "LOCKER" both give the locker texts.
        if (booking != null) {
            if (presenter.isViewAttached()) {
                if (!TextUtils.isBlank(booking.getHotelColor())) {
                    presenter.getView().setupColors(booking.getHotelColor());
                }
                if (booking.getProductType() != null
                        && booking.getProductType().equalsIgnoreCase("LOCKER")) {
                    presenter.getView().setupLockerSignature();
                } else {
                    presenter.getView().setupBookingSignature();
                }
            }
        } else if (reward != null) {
            if (presenter.isViewAttached()) {
                if (!TextUtils.isBlank(reward.getProgramRewardColor())) {
                    presenter.getView().setupColors(reward.getProgramRewardColor());
                }
                presenter.getView().setupBookingSignature();
            }
        }
        // Signing starts disabled, and the listener below enables it only after onSigned and
        // disables it again on onClear.
        binding.signRegistrationCardButton.setEnabled(false);
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                binding.signRegistrationCardButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                binding.signRegistrationCardButton.setEnabled(false);
            }
        });

        fontProvider.setFont(binding.termsAndConditionsText, "Poppins-Regular");
        fontProvider.setFont(binding.drawingInstructionsText, "Poppins-Medium");
        fontProvider.setFont(binding.bsClearButton, "Poppins-Regular");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setupColors(String hexColor) {
        try {
            binding.clearButtonLayout.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(hexColor)));
            binding.defaultSignatureSwitch.setButtonTintList(
                    ColorStateList.valueOf(Color.parseColor(hexColor)));
            binding.signRegistrationCardButton.setColor(hexColor);
        } catch (Exception e) {

        }
    }

    @Override
    public void setupLockerSignature() {
        binding.termsAndConditionsText.setText(
                Utils.getString(getContext(), R.string.locker_bySigning));
        binding.defaultSignatureSwitch.setText(
                Utils.getString(getContext(), R.string.locker_saveSignature));
    }

    @Override
    public void setupBookingSignature() {
        binding.termsAndConditionsText.setText(
                Utils.getString(getContext(), R.string.registrationCard_bySigning));
        binding.defaultSignatureSwitch.setText(
                Utils.getString(getContext(), R.string.checkIn_saveMyInformation));
    }


    /**
     * Loading is shown first and is ended by onError or by the presenter's later callback. The
     * catch handles IllegalArgumentException, which includes an unknown context name in valueOf:
     * for example "locker" instead of "Locker" shows the authentication error message.
     */
    public static void confirmSignature(SignatureFragment signatureFragment) {
        signatureFragment.showLoading();
        try {
            Bitmap transparentBitmap = signatureFragment.binding.signaturePad.getTransparentSignatureBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 50 is ignored by the compressor; NO_WRAP keeps
            // the base64 text on one line with no line breaks.
            transparentBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
            String signature = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
            // The signature is encoded before these checks, but nothing is sent unless a user was
            // loaded and the pad holds strokes; each failure shows a message and logs the same
            // text.
            if (signatureFragment.user == null) {
                signatureFragment.onError(
                        Utils.getString(signatureFragment.getContext(),
                                R.string.registrationCard_signatureAuthenticationError));
                signatureFragment.logger.logE(Utils.getString(signatureFragment.getContext(),
                        R.string.registrationCard_signatureAuthenticationError));
                return;
            }
            if (signatureFragment.binding.signaturePad.isEmpty()) {
                signatureFragment.onError(Utils.getString(signatureFragment.getContext(),
                        R.string.registrationCard_signatureFieldError));
                signatureFragment.logger.logE(Utils.getString(signatureFragment.getContext(),
                        R.string.registrationCard_signatureFieldError));
                return;
            }
            // Records one tap of the sign action as a metric before the submission branches below.
            signatureFragment.logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapSignRegistrationCardInCheckInFlow", 1);
            }});

            // With the save switch on, the user update uses the temporary user read again from the
            // database for the current user id, not the user field.
            if (signatureFragment.binding.defaultSignatureSwitch.isChecked()) {
                signatureFragment.updateUserPresenter.updateUser(
                        signatureFragment.userDb.getTempUser(
                                signatureFragment.preferences.getCurrentUser().getUserId()));
            }


            // No context argument ends the method here, with no presenter call.
            String signatureContextName = signatureFragment.getArguments() != null ?
                    signatureFragment.getArguments().getString("SIGNATURE_CONTEXT_KEY") :
                    null;

            if (signatureContextName == null) return;

            switch (SignatureContext.valueOf(signatureContextName)) {
                case Locker:
                    signatureFragment.presenter.createLockerRegistrationCard(signatureFragment.booking,
                            signatureFragment.user, signature,
                            signatureFragment.binding.defaultSignatureSwitch.isChecked(),
                            signatureFragment.getArguments() != null ?
                                    signatureFragment.getArguments().getString("RESERVATION_ID") :
                                    null);
                    break;
                case Booking:
                    // The extended-stay flag is read from the PASSPORTKEY argument and is false
                    // when that key is absent.
                    boolean isExtendedStay = (signatureFragment.getArguments() != null) &&
                            (signatureFragment.getArguments().getBoolean("PASSPORTKEY"));
                    List additionalGuests = null;
                    // Guest and rule lists are stored under a prefix joined to the booking id,
                    // e.g. booking "123" gives "ADDITIONAL_GUESTS123" and "CHECK_BOX_RULES123". A
                    // missing id or a failed read leaves the list null and it is passed on as
                    // null.
                    if (signatureFragment.getBookingId() != null) {
                        try {
                            additionalGuests = (List) signatureFragment.bookingsDb.db.getData(
                                    "ADDITIONAL_GUESTS" + signatureFragment.getBookingId(),
                                    ArrayList.class);
                        } catch (Exception e) {

                        }
                    }
                    List checkBoxArrayList = null;
                    if (signatureFragment.getBookingId() != null) {
                        try {
                            checkBoxArrayList = (List) signatureFragment.bookingsDb.db.getData(
                                    "CHECK_BOX_RULES" + signatureFragment.getBookingId(),
                                    ArrayList.class);
                        } catch (Exception ignored) {

                        }
                    }
                    signatureFragment.presenter.createGuestCard(signatureFragment.booking,
                            signatureFragment.user, signature,
                            signatureFragment.binding.defaultSignatureSwitch.isChecked(),
                            isExtendedStay, additionalGuests, checkBoxArrayList);
                    break;
                case LoyaltyProgram:
                    // The program card is fetched with the same REWARD_KEY used to load the
                    // reward, and no call is made when no reward was found.
                    if (signatureFragment.reward != null) {
                        signatureFragment.presenter.createProgramCard(signatureFragment.reward,
                                signatureFragment.hoteldb.getProgramRegistrationCard(
                                        signatureFragment.getArguments() != null ?
                                                signatureFragment.getArguments().getString("REWARD_KEY") :
                                                ""), signatureFragment.user, signature,
                                signatureFragment.binding.defaultSignatureSwitch.isChecked());
                    }
                    break;
            }
        } catch (IllegalArgumentException e) {
            signatureFragment.onError(Utils.getString(signatureFragment.getContext(),
                    R.string.registrationCard_signatureAuthenticationError));
        }

    }

    /**
     * Called for local validation failures and presenter failures alike, it shows the message and
     * then re-enables the controls.
     */
    @Override
    public void onError(String errorString) {
        showSnackbar(errorString, "ErrorSnackBar");
        hideLoading();
    }

    /**
     * Returns early if the fragment has no activity; otherwise it runs on the UI thread and passes
     * the reservation and reward keys to toSuccessCard before ending loading.
     */
    @Override
    public void onSuccess() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            presenter.toSuccessCard(
                    getArguments() != null ? getArguments().getString("ReservationModelKey") :
                            null,
                    getArguments() != null ? getArguments().getString("REWARD_KEY") : null, null);
            hideLoading();
        });
    }

    /**
     * The clear button is disabled while loading so the pad cannot be cleared during a submission;
     * hideLoading reverses both steps.
     */
    @Override
    public void showLoading() {
        binding.signRegistrationCardButton.showLoading();
        binding.clearButtonLayout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        binding.signRegistrationCardButton.hideLoading();
        binding.clearButtonLayout.setEnabled(true);
    }

    /**
     * The same ReservationModelKey argument identifies the booking for the database lookups and
     * for the success card.
     */
    public final String getBookingId() {
        if (getArguments() != null) {
            return getArguments().getString("ReservationModelKey");
        }
        return null;
    }
}
