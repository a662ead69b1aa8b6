package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.mvp.View;

/**
 * Interface for the sheet where the guest enters the hotel's booking number.
 */
public interface EnterBookingNumberView extends View {
    void onSuccess();

    void onError();
}
