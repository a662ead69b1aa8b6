package ag.app.android.Utils;

import android.app.Service;
import android.content.Context;

import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.status.b;
import com.telmerex.mobile.sdk.core.a_2;
import com.telmerex.mobile.sdk.core.f;

public final class DormaKabaSettings {
    public static String pushToken;


    /**
     * Returns the one shared SDK manager and creates it on the first call. Context is checked only
     * then; once the manager exists, later calls return it even when context is null.
     */
    public static TelmerexMobileSdkManager getSdkManager(Context context) throws TelmerexMobileSdkException {
        TelmerexMobileSdkError error = TelmerexMobileSdkError.GENERAL_ERROR;
        a_2 errorCode = a_2.GENERAL_ERROR;
        // Lazily created singleton with double-checked locking
        com.telmerex.mobile.sdk.a_2 manager = com.telmerex.mobile.sdk.a_2.c_3;
        if (manager == null) {
            synchronized (com.telmerex.mobile.sdk.a_2.d) {
                // Reading again under the lock stops two threads that both saw null from each
                // creating a manager.
                manager = com.telmerex.mobile.sdk.a_2.c_3;
                if (manager == null) {
                    if (context == null) {
                        TelmerexMobileSdkStatus status = b.a(error, f.a(errorCode.a(), "Context is null, not valid", null));
                        throw new TelmerexMobileSdkException(status);
                    }
                    // Prefers the application context. A Service is used directly only when it has
                    // no application context, and any other context without one leads to the
                    // exception below.
                    if ((com.telmerex.mobile.sdk.a_2.e_2 = context.getApplicationContext()) == null && context instanceof Service) {
                        com.telmerex.mobile.sdk.a_2.e_2 = context;
                    }
                    Context appContext = com.telmerex.mobile.sdk.a_2.e_2;
                    if (appContext == null) {
                        TelmerexMobileSdkStatus status = b.a(error, f.a(errorCode.a(), "Context is null, not valid", null));
                        throw new TelmerexMobileSdkException(status);
                    }
                    manager = com.telmerex.mobile.sdk.a_2.c_3 = new com.telmerex.mobile.sdk.a_2(appContext);
                }
            }
        }
        return manager;
    }
}
