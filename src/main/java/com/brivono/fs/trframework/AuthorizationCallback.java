/*
 * Completion delegate for an authorization call. It clears the framework's authInProgress flag
 * under the framework's lock, forwards the result to the wrapped delegate through notifyComplete,
 * and triggers an auto-sync only on success.
 */
package com.brivono.fs.trframework;

public final class AuthorizationCallback implements TRFramework.TRErrorDelegate {
    public final TRFramework framework;
    public final TRFramework.TRErrorDelegate delegate;

    public AuthorizationCallback(final TRFramework framework, final TRFramework.TRErrorDelegate delegate) {
        this.framework = framework;
        this.delegate = delegate;
    }

    @Override
    public void onComplete(final TRError error) {
        // This is the same monitor resetSharedFramework holds when it reads the flag.
        synchronized (this.framework) {
            this.framework.authInProgress = false;
        }
        this.framework.notifyComplete(error, this.delegate);
        if (null == error) {
            this.framework.triggerAutoSync("TRSyncTriggerAfterAuthentication");
        }
    }
}
