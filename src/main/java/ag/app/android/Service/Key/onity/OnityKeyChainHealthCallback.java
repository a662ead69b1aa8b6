/*
 * API callback that stores an Onity key chain health result for one guest in the service's key
 * database. Errors and custom server errors are ignored.
 */
package ag.app.android.Service.Key.onity;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class OnityKeyChainHealthCallback extends ApiCallback {
    public final OnityKeyService service;
    public final String guestId;

    public OnityKeyChainHealthCallback(OnityKeyService service, String guestId) {
        super();
        this.service = service;
        this.guestId = guestId;
    }

    @Override
    public final void onError(ApiError apiError) {
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse response) {
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must be an OnityKeyChainHealth, or the cast throws ClassCastException.
        this.service.keyDb.storeOnityKey(this.guestId, (OnityKeyChainHealth) response);
    }
}
