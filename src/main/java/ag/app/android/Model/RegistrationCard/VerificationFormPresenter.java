/*
 * Sends a registration-card image request to the hotel verification API and reports the outcome to
 * the attached VerificationView. A custom server error and a general API error both end in
 * showError with their message. Success ends in onImageUploaded. verifyHotelApi must be injected
 * before uploadImage is called.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

public class VerificationFormPresenter extends BasePresenter<VerificationView> {

    @Inject
    public VerifyHotelApi verifyHotelApi;

    @Inject
    public VerificationFormPresenter() {
    }

    /**
     * The call is queued asynchronously with enqueue, so this method returns before any callback
     * runs.
     */
    public void uploadImage(String hotelId, String confirmationNumber, VerifyRequest request) {
        verifyHotelApi.uploadImageToRegistrationCard(hotelId, confirmationNumber, request).enqueue(new ApiCallback<Void>() {
            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                // The response can arrive after the view has detached; the result is then dropped
                // instead of reaching a missing view.
                if (!isViewAttached()) return;
                getView().showError(response.getMessage());
            }

            @Override
            public void onError(ApiError e) {
                if (!isViewAttached()) return;
                getView().showError(e.getMessage());
            }

            @Override
            public void onSuccess(Void data) {
                if (!isViewAttached()) return;
                getView().onImageUploaded();
            }
        });
    }
}
