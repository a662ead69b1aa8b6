/*
 * Runs on a worker thread to register this device as a mobile-keys endpoint using an invitation
 * code. It first blocks until the service's startup future completes. It then asks the SDK whether
 * endpoint setup is already complete. If setup is complete, it runs the service's endpoint update
 * on a one-thread executor and waits for it before calling setupEndpoint. Otherwise it calls
 * setupEndpoint directly. If startup or the update fails or is interrupted, the run ends without
 * setup.
 */
package ag.app.android.Service.Key.AssaAbloy;

import android.util.Log;

import com.assaabloy.mobilekeys.api.MobileKeysException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

public final class EndpointSetupRunnable
implements Runnable {
    private final KeyChainService service;
    private final String endpoint;

    public EndpointSetupRunnable(KeyChainService service, String endpoint) {
        this.service = service;
        this.endpoint = endpoint;
    }

    @Override
    public final void run() {

        KeyChainService keyChainService = service;
        String invitationCode = endpoint;
        try {
            boolean isEndpointSetup = false;
            // Blocks until startedFuture completes; the service must have assigned that future
            // before this runs, or the call throws NullPointerException.
            keyChainService.applicationStarted = keyChainService.startedFuture.get();
            if (keyChainService.applicationStarted) {
                Log.i("wstest", "application started");
            }

            try {
                // If this check throws, isEndpointSetup stays false and the code falls through to
                // a fresh setup.
                isEndpointSetup = keyChainService.mobileKeys.isEndpointSetupComplete();
                Log.d("wstest", isEndpointSetup + "");
            } catch (MobileKeysException e) {
                e.printStackTrace();
            }

            if (isEndpointSetup) {
                keyChainService.updatedEndpointFuture = Executors.newFixedThreadPool(1).submit(keyChainService.updateEndpoint);

                // Waiting here keeps the update and setupEndpoint from overlapping; both acquire
                // the callback's async control before calling the SDK.
                keyChainService.updatedEndpointFuture.get();

                keyChainService.setupEndpoint(invitationCode);

            } else {
                Log.i("wstest", "isEndpointSetup == false");
                keyChainService.setupEndpoint(invitationCode);
            }

        } catch (ExecutionException ex) {
            // An exception thrown inside the startup or update task ends up here, so setupEndpoint
            // is skipped.
            Log.i("wstest", "task failed");
        } catch (InterruptedException ex) {
            // An interrupted wait also skips setupEndpoint.
            Log.i("wstest", "task interrupted");
        }
    }
}
