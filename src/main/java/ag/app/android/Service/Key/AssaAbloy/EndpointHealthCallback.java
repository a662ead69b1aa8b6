/*
 * Stores endpoint health results per user. On a successful API response, the received
 * EndpointHealth is merged, under the guest id, into the user's EndpointHealthCache. That cache is
 * read from and written back to the service's key database. Error and server-error responses do
 * nothing, so the stored cache is left as it was.
 */
package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.util.Log;

public final class EndpointHealthCallback
extends ApiCallback {
    private final KeyChainService service;
    private final User user;
    private final String guestId;

    public EndpointHealthCallback(KeyChainService service, User user, String guest){
        super();
        this.service = service;
        this.user = user;
        this.guestId = guest;
    }

    @Override
    public void onError(ApiError e) {
        //do nothing
    }

    @Override
    public void onCustomServerError(ServerErrorResponse e) {
        //do nothing
    }

    @Override
    public void onSuccess(Object value) {
        // The cast assumes the request was made for an EndpointHealth body; any other result type
        // throws ClassCastException here.
        EndpointHealth endpointHealth = (EndpointHealth) value;
        // Loads the cache already stored for this user, so the new entry is merged into the
        // earlier entries rather than replacing them.
        EndpointHealthCache endpointHealthCache = service.keyDb.getEndpointHealthCache(user.getUserId());
        Log.d("wstest", "keyChainService before endpointHealthCache: " + service.gson.toJson(endpointHealthCache));
        // AddToEndpointHealthCache returns the merged cache, and the returned object, not the
        // loaded one, is what gets stored.
        endpointHealthCache = EndpointHealthCache.AddToEndpointHealthCache(endpointHealth, endpointHealthCache, guestId);
        Log.d("wstest", "keyChainService after endpointHealthCache: " + service.gson.toJson(endpointHealthCache));
        service.keyDb.storeEndpointHealthCache(user.getUserId(), endpointHealthCache);
    }
}
