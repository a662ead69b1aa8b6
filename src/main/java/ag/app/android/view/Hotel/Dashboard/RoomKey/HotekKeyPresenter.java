/*
 * Posts door-unlock session events to the keychain service and holds the keychain API, logger and
 * preferences that the key fragment also uses directly for its unlock call and its error logging.
 * The fragment sets these fields by hand before attachView, so no method here may run before then.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.util.Log;

import javax.inject.Inject;


public class HotekKeyPresenter extends BasePresenter<HotekKeyView> {

    @Inject public KeychainApi keychainApi;
    @Inject public AGLogger logger;
    @Inject public Preferences preferences;

    @Inject
    public HotekKeyPresenter() {
    }

    /**
     * Sends the event and forgets it: nothing is sent when the booking id, hotel id, current user
     * or device id is null, a successful reply is ignored, and only server errors are logged.
     * Every posted event carries the case id from preferences.
     */
    public void postDoorUnlockSession(String eventType, String bookingId, String hotelId) {
        Log.d("roomkeytest", "caseId: " + preferences.getDoorUnlockCaseId() + " - eventType: " + eventType);

        User user = preferences.getCurrentUser();
        String deviceId = preferences.getDevId();

        if(bookingId == null || hotelId == null || user == null || deviceId == null)
            return;

        keychainApi.postDoorUnlockSession(deviceId, user.getUserId(), bookingId, hotelId, eventType, preferences.getDoorUnlockCaseId())
                .enqueue(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) { }

                    @Override
                    public void onCustomServerError(ServerErrorResponse response) {
                        logger.logE(response.getDescription());
                    }

                    @Override
                    public void onError(ApiError error) { }
                });
    }
}
