package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brivono.fs.trframework.AuthorizationCallback;
import com.brivono.fs.trframework.DatabaseHelper;
import com.brivono.fs.trframework.MainThreadRunner;
import com.brivono.fs.trframework.ScanStartedNotifier;
import com.brivono.fs.trframework.TRDatabase;
import com.brivono.fs.trframework.TRDiscoveryRequest;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;
import com.brivono.fs.trframework.TRSyncRequest;
import com.brivono.fs.trframework.TRSyncType;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The app's side of the Onity lock framework (com.brivono.fs.trframework): it starts the framework
 * on first use, reports whether it holds a server authorization, syncs keys, scans for doors and
 * forwards the framework's results to the app's delegates. The framework calls back into the
 * delegates through OnityDiscoveryDelegate (scanning) and OnityOpenDoorDelegate (opening a door).
 */
public final class OnityUtils {

    public static final String TAG = "OnityUtils";

    public static Context applicationContext;

    /** A result that only tells success (null) or failure. */
    public interface ErrorDelegate {
        void onComplete(TRError error);
    }

    public interface VoidDelegate {
        void onComplete();
    }

    /** The doors (TRDevice) in range, as discovery reports them. */
    public interface DeviceListDelegate {
        void onComplete(ArrayList devices);
    }

    private OnityUtils() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    /**
     * The framework, started on first use with this installation's database password. Null while
     * no application context was handed in or when the framework fails to start.
     */
    public static synchronized TRFramework sharedFramework() {
        if (TRFramework.sharedInstance == null && applicationContext != null) {
            TRError error = TRFramework.initFramework(applicationContext, databasePassword(applicationContext));
            if (error != null) {
                Log.d(TAG, "initFramework: " + errToString(error));
            }
        }
        return TRFramework.sharedInstance;
    }

    /** A random password per installation, kept in the app's private preferences. */
    private static String databasePassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("OnityFramework", Context.MODE_PRIVATE);
        String password = preferences.getString("DatabasePassword", null);
        if (password == null) {
            password = UUID.randomUUID().toString();
            preferences.edit().putString("DatabasePassword", password).apply();
        }
        return password;
    }

    /** Whether the framework holds the server's authorization token for this installation. */
    public static boolean hasAuthorizedWithServer() {
        if (sharedFramework() == null || !(DatabaseHelper.instance instanceof TRDatabase)) {
            return false;
        }
        return ((TRDatabase) DatabaseHelper.instance).hasKpinToken();
    }

    /**
     * Authorizes this installation with the verification code of the key chain. The vendored
     * framework build has no authorization request of its own, so the delegate gets an
     * "invalid API call" error until it does; a framework that is already authorized (its token
     * stored) completes at once without error.
     */
    public static void authorize(String verificationCode, ErrorDelegate delegate) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            safeNotify(delegate, TRError.invalidApiCall("authorize", "Framework not initialized."));
            return;
        }
        synchronized (framework) {
            if (framework.authInProgress) {
                safeNotify(delegate, TRError.invalidApiCall("authorize", "Authorization in progress."));
                return;
            }
            framework.authInProgress = true;
        }
        AuthorizationCallback callback = new AuthorizationCallback(framework, error -> safeNotify(delegate, error));
        if (hasAuthorizedWithServer()) {
            callback.onComplete(null);
        } else if (verificationCode == null || verificationCode.isEmpty()) {
            callback.onComplete(TRError.invalidParam("verificationCode", "Missing verification code."));
        } else {
            callback.onComplete(TRError.invalidApiCall("authorize", "Server authorization is not part of this framework build."));
        }
    }

    /**
     * Syncs the keys with the lock server; the delegate (may be null) gets the result on the main
     * thread.
     */
    public static void updateKey(boolean userInitiated, TRSyncType syncType, ErrorDelegate delegate) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            safeNotify(delegate, TRError.invalidApiCall("updateKey", "Framework not initialized."));
            return;
        }
        Log.d(TAG, "updateKey " + syncType + (userInitiated ? " (user)" : ""));
        TRSyncRequest request = new TRSyncRequest(syncType);
        request.errorDelegate = error -> safeNotify(delegate, error);
        framework.requestSyncWithServer(request);
    }

    /**
     * Starts looking for doors. The doors in range go to doorsChanged whenever they change;
     * scanStarted, scanEnded and scanError tell the scan's course. Any delegate may be null.
     */
    public static void startScan(DeviceListDelegate doorsChanged, VoidDelegate scanStarted,
                                 VoidDelegate scanEnded, ErrorDelegate scanError) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            safeNotify(scanError, TRError.invalidApiCall("startScan", "Framework not initialized."));
            return;
        }
        OnityDiscoveryDelegate discoveryDelegate = new OnityDiscoveryDelegate(doorsChanged, scanStarted, scanEnded, scanError);
        TRDiscoveryRequest request = new TRDiscoveryRequest();
        request.discoveryDelegate = discoveryDelegate;
        framework.deviceManager.discoveryRequest = request;
        framework.deviceManager.resumeDiscovery();
        MainThreadRunner.post(new ScanStartedNotifier(discoveryDelegate));
    }

    /** Stops looking for doors; the scan's scanEnded delegate is told. */
    public static void stopScan() {
        TRFramework framework = TRFramework.sharedInstance;
        if (framework != null) {
            framework.deviceManager.stopDiscovery();
        }
    }

    /** Opens the door; the delegate gets null on success, otherwise the error. */
    public static void openDoor(com.brivono.fs.trframework.TRDevice device, String authToken, ErrorDelegate delegate) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            safeNotify(delegate, TRError.invalidApiCall("openDoor", "Framework not initialized."));
            return;
        }
        framework.requestOpen(device, authToken, true, new OnityOpenDoorDelegate(delegate));
    }

    public static String errToString(TRError error) {
        if (error == null) {
            return "none";
        }
        return error.frameworkError + (error.message != null ? ": " + error.message : "");
    }

    /**
     * Hands the error to the delegate, if any; an exception of the delegate is logged, not passed
     * back into the framework.
     */
    public static void safeNotify(ErrorDelegate delegate, TRError error) {
        if (delegate == null) {
            return;
        }
        try {
            delegate.onComplete(error);
        } catch (Exception e) {
            Log.d(TAG, "safeNotify.ErrorDelegate", e);
        }
    }
}
