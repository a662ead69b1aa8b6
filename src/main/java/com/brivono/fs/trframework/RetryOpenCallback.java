/*
 * Completion of the RTC update that runs before a retried door open. On success it calls
 * requestOpen again with the original token and delegate and with retry off, so at most one retry
 * occurs. On failure it reports the error, triggers auto-sync and resumes discovery.
 */
package com.brivono.fs.trframework;

public final class RetryOpenCallback implements DeviceConnection.DeviceCallback {
    public final RequestOpenCallback requestOpenCallback;

    public RetryOpenCallback(final RequestOpenCallback requestOpenCallback) {
        this.requestOpenCallback = requestOpenCallback;
    }

    @Override
    public void onResult(final TRDevice device, final TRError error) {
        if (error == null) {
            this.requestOpenCallback.framework.requestOpen(device, this.requestOpenCallback.authToken, false, this.requestOpenCallback.delegate);
        } else {
            MainThreadRunner.post(new DeviceActionNotifier(this.requestOpenCallback.delegate, device, error));
            this.requestOpenCallback.framework.triggerAutoSync("TRSyncTriggerAfterRequestOpen");
            this.requestOpenCallback.framework.deviceManager.resumeDiscovery();
        }
    }
}
