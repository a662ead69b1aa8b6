/*
 * Handles the reply to the backend logout request made in closeSession. Only a successful reply
 * overwrites the stored token. Server errors and other errors are each logged as an error entry
 * through the controller's logger, and the token is left as it was.
 */
package ag.app.android.Control.NavigationDrawer;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import okhttp3.ResponseBody;

public final class ClearTokenCallback extends ApiCallback<ResponseBody> {

    public final NavigationDrawerController controller;

    public ClearTokenCallback(NavigationDrawerController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ResponseBody object) {
        controller.preferences.setToken("");
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        controller.logger.logE("NavigationDrawerController onError: " + errorResponse);


    }

    @Override
    public void onError(ApiError error) {
        controller.logger.logE("NavigationDrawerController onError: " + error);
    }
}
