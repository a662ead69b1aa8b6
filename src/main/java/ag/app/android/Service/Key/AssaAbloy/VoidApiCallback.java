/*
 * API callback for requests whose result is not used: it only logs success or a generic error, and
 * server error responses are dropped without a log.
 */
package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public final class VoidApiCallback
extends ApiCallback {


    @Override
    public void onError(ApiError error) {
        Log.d("KeychainService", "onError: something went wrong");
    }

    @Override
    public void onCustomServerError(ServerErrorResponse e) {
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("KeychainService", "onSuccess: Success");
    }
}
