/*
 * Creates and returns the single SdkManagerImpl for the Telmerex mobile SDK on first use. It
 * stores the context the manager was built from in SdkManagerImpl's static appContext field. Later
 * calls return the stored instance and ignore their context argument. pushToken is a static field
 * other code can read and write.
 */
package ag.app.android.Utils;

import android.app.Service;
import android.content.Context;

import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.SdkManagerImpl;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.ErrorFactory;
import com.telmerex.mobile.sdk.status.StatusMapper;

public final class DormaKabaSettings {
    /**
     * A public mutable static, shared by all callers; nothing in this class sets it.
     */
    public static String pushToken;


    public static TelmerexMobileSdkManager getSdkManager(Context context) throws TelmerexMobileSdkException {
        TelmerexMobileSdkError error = TelmerexMobileSdkError.GENERAL_ERROR;
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;
        // Lazily created singleton with double-checked locking
        SdkManagerImpl manager = SdkManagerImpl.instance;
        if (manager == null) {
            // The instance is read again under the lock, so when two threads race past the first
            // null check, only one builds the manager.
            synchronized (SdkManagerImpl.instanceLock) {
                manager = SdkManagerImpl.instance;
                if (manager == null) {
                    if (context == null) {
                        TelmerexMobileSdkStatus status = StatusMapper.mapResult(error, ErrorFactory.create(errorCode.getCode(), "Context is null, not valid", null));
                        throw new TelmerexMobileSdkException(status);
                    }
                    // The application context is preferred so the manager does not hold on to an
                    // activity. If that is null and the caller is a Service, the service itself is
                    // used; otherwise the null check below throws.
                    if ((SdkManagerImpl.appContext = context.getApplicationContext()) == null && context instanceof Service) {
                        SdkManagerImpl.appContext = context;
                    }
                    Context appContext = SdkManagerImpl.appContext;
                    if (appContext == null) {
                        TelmerexMobileSdkStatus status = StatusMapper.mapResult(error, ErrorFactory.create(errorCode.getCode(), "Context is null, not valid", null));
                        throw new TelmerexMobileSdkException(status);
                    }
                    // Publishing to SdkManagerImpl.instance lets later callers return from the
                    // first check without taking the lock.
                    manager = SdkManagerImpl.instance = new SdkManagerImpl(appContext);
                }
            }
        }
        return manager;
    }
}
