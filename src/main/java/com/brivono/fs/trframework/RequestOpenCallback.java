/*
 * Callback for a door-open attempt started by requestOpen. It stamps the device's action time,
 * stores it in the scanner's device map and drops it from the ignored addresses, then decides
 * whether to retry. A retry happens only when retry is set and the error carries one of two
 * specific underlying codes. A retry runs a remote RTC update on the same connection with a
 * RetryOpenCallback, which calls requestOpen again with retry off. Otherwise the delegate is
 * notified on the main thread, auto-sync is triggered and discovery resumes.
 */
package com.brivono.fs.trframework;

public final class RequestOpenCallback implements DeviceConnection.DeviceCallback {
    public final TRFramework framework;
    public final boolean retry;
    public final String authToken;
    public final TRFramework.TRDeviceActionDelegate delegate;

    public RequestOpenCallback(
            final TRFramework framework,
            final boolean retry,
            final String authToken,
            final TRFramework.TRDeviceActionDelegate delegate)
    {
        this.framework = framework;
        this.retry = retry;
        this.authToken = authToken;
        this.delegate = delegate;
    }

    @Override
    public void onResult(
            final TRDevice resultDevice,
            final TRError error)
    {
        boolean needsRetry = false;
        final TRDeviceScanner scanner = this.framework.deviceManager;
        resultDevice.lastActionTime = System.currentTimeMillis();
        scanner.devices.put(resultDevice.getSerialNumberAsLong(), resultDevice);
        scanner.ignoredAddresses.remove(resultDevice.serialNumber);
        if (retry) {
            if (null != error) {
                final String underlyingError = error.getAdditionalInfoString("TRFrameworkUnderlyingError");
                Long innerError;
                // The underlying error arrives as a decimal string. A missing, empty or
                // non-numeric value leaves innerError null, which means no retry.
                if (underlyingError != null && !underlyingError.equals("")) {
                    try {
                        innerError = Long.parseLong(underlyingError, 10);
                    } catch (final NumberFormatException e) {
                        innerError = null;
                    }
                } else {
                    innerError = null;
                }
                if (null != innerError) {
                    final int code = innerError.intValue();
                    needsRetry = (code == 36903 || code == 36982);
                }
            }
        }
        if (!needsRetry) {
            MainThreadRunner.post(new DeviceActionNotifier(this.delegate, resultDevice, error));
            this.framework.triggerAutoSync("TRSyncTriggerAfterRequestOpen");
            this.framework.deviceManager.resumeDiscovery();
        } else {
            // The RTC update repeats requestOpen's session setup. It fails fast through
            // retryCallback when there is no peripheral or the session is busy. Otherwise it marks
            // the session busy, sets the command and task, and installs the authenticate step, the
            // RTC command handler and a result handler that reports to retryCallback.
            final ClientConfig options = this.framework.createSession();
            final RetryOpenCallback retryCallback = new RetryOpenCallback(this);
            final TRPeripheral peripheral = resultDevice.peripheral;
            if (null == peripheral) {
                DeviceConnection.notifyCallback(retryCallback, resultDevice, TRError.invalidParam("device", "Must obtain device object from scanning."));
                return;
            }
            final DeviceConnection session = DeviceConnection.forPeripheral(peripheral);
            if (session.busy) {
                DeviceConnection.notifyCallback(retryCallback, resultDevice, TRError.fromUnderlyingCode(39464));
                return;
            }
            session.busy = true;
            final BrokerCommand command = options.commandType = BrokerCommand.RemoteRtcUpdate;
            final SessionState sessionState = session.sessionState;
            if (null != sessionState) {
                sessionState.currentCommand = command;
            }
            options.device = resultDevice;
            options.task = CrossScriptTask.UpdateRtc;
            session.operationTimer.cancel();
            session.pendingStep = new AuthenticateAction();
            session.commandHandler = new DeviceConnection.RtcCommandHandler();
            session.completionHandler = new ReadResultHandler(resultDevice, retryCallback);
            session.beginOperation();
            // initialState is read after beginOperation, so it reflects the state the operation
            // starts from.
            options.initialState = session.state.code;
            final ConnectionState state = session.state;
            // The entry point depends on the connection state: an authenticated session starts the
            // RTC update directly, a disconnected one connects first, and a connected one runs the
            // pending authenticate step. Any other state starts nothing here.
            if (state == ConnectionState.Authenticated) {
                session.startRemoteRtcUpdate();
            } else if (state == ConnectionState.Disconnected) {
                session.connect(options, false);
            } else if (state == ConnectionState.Connected) {
                session.pendingStep.apply(session);
            }
        }
    }
}
