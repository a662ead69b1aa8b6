/*
 * The caller chooses a role by what it captures. then() needs a ConfigFetchHandler.FetchResponse
 * and onComplete needs an OnityKeyService. Otherwise the cast in the called method throws
 * ClassCastException. If authorization fails with an invalidated-authorization error, TRFramework
 * is asked to remove its authorizations, and OnityRemoveAuthorizationsDelegate handles that
 * completion.
 */
package ag.app.android.Service.Key.onity;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

// Acts as the Onity auth callback or as a fetch-response continuation, depending on the captured object.
public final class OnityKeyServiceHandler implements OnityUtils.ErrorDelegate, SuccessContinuation {
    public final Object captured;

    public OnityKeyServiceHandler(Object captured) {
        this.captured = captured;
    }

    @Override
    public final Task then(Object obj) {
        // The argument is ignored. The captured response is returned as an already completed Task,
        // so the continuation finishes at once.
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) this.captured);
    }

    @Override
    public final void onComplete(TRError error) {
        OnityKeyService onityKeyService = (OnityKeyService) this.captured;
        String tag = "OnityKeyService";
        Log.d(tag, "Onity auth started");
        // This "auth started" message is logged in the completion callback, so it appears after
        // the auth attempt has finished.
        onityKeyService.logger.logI(String.format("%s: %s", tag, "Onity auth started"));
        // A null error, or a null framework error, counts as a successful auth.
        if (error == null || error.frameworkError == null) {
            Log.d(tag, "startAuth: successful auth");
            onityKeyService.logger.logI(String.format("%s: %s", tag, "startAuth: successful auth"));
        } else {
            Log.d(tag, "startAuth: failed auth");
            // Only this error, matched case-insensitively on its string form, triggers removal.
            // For other failures nothing is done beyond the debug log.
            if (error.frameworkError.toString().equalsIgnoreCase("TRFrameworkErrorAuthorizationInvalidated")) {
                TRFramework.sharedInstance.removeAuthorizations(new OnityRemoveAuthorizationsDelegate(onityKeyService));
            }
        }
    }
}
