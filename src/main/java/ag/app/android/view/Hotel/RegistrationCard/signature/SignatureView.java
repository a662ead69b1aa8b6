package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.mvp.View;

/**
 * The signature page as its presenter sees it.
 */
public interface SignatureView extends View {
    void setupColors(String hexColor);

    void setupLockerSignature();

    void setupBookingSignature();

    void onError(String errorString);

    void onSuccess();
}
