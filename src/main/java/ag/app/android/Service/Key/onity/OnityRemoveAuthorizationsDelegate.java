package ag.app.android.Service.Key.onity;

import android.util.Log;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

/**
 * Completion callback for the removal started after an invalidated Onity auth. It only logs and
 * does not inspect the error.
 */
public final class OnityRemoveAuthorizationsDelegate implements TRFramework.TRErrorDelegate {
    public final OnityKeyService service;

    public OnityRemoveAuthorizationsDelegate(OnityKeyService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(TRError error) {
        Log.d("OnityKeyService", "removed authorizations");
        this.service.logger.logI(String.format("%s: %s", "OnityKeyService", "removed authorizations"));
    }
}
