package com.brivono.fs.trframework;

/**************************************************************************************************
 * TRFrameworkError
 *
 * Errors reported by the framework, each with a raw integer code.
 *
 **************************************************************************************************/
public enum TRFrameworkError {

    /**
     * The API has not been initialized.
     */
    TRFrameworkErrorApiNotInitialized            (0x0001),
    /**
     * The authorization code entered is invalid.
     */
    TRFrameworkErrorInvalidAuthCode              (0x0002),
    /**
     * The controller has already been activated.
     */
    TRFrameworkErrorAlreadyAuthorized            (0x0003),
    /**
     * An activation or key synchronization is already in progress.
     */
    TRFrameworkErrorSyncActive                   (0x0004),
    /**
     * An device discovery is already in progress.
     */
    TRFrameworkErrorDiscoveryActive              (0x0005),
    /**
     * An device write or command operation is already in progress.
     */
    TRFrameworkErrorDeviceActive                 (0x0006),
    /**
     * The card data was not accepted by the controller.
     */
    TRFrameworkErrorOpenDeviceCardDataNotAccepted(0x0007),
    /**
     * The TRFramework was not able to communicate with the controller.
     */
    TRFrameworkErrorDeviceCommunicationFailure   (0x0008),
    /**
     * The sync failed.
     */
    TRFrameworkErrorSyncFailure                  (0x0009),
    /**
     * Host commands are not supported.
     */
    TRFrameworkErrorHostCommandNotSupported      (0x000A),
    /**
     * User cancelled request
     */
    TRFrameworkErrorUserCancelled                (0x000B),
    /**
     * Multiple requests from the same device are not supported
     */
    TRFrameworkErrorDeviceCommandPending         (0x000C),
    /**
     * Codes are compared numerically by fromInt, so they must stay unique across all constants.
     */
    TRFrameworkErrorPostFlashDiscoveryFailed     (0x000E),
    TRFrameworkErrorPostFlashVersionCheckFailed  (0x000F),
    /**
     * The credential sync failed.
     */
    TRFrameworkErrorCredentialSyncFailure        (0x0010),
    /**
     * The TRFramework was not able to connect to the controller.
     */
    TRFrameworkErrorDeviceConnectionFailure      (0x0011),
    /**
     * No credentials were found for the device.
     */
    TRFrameworkErrorDeviceCredentialsNotFound    (0x0012),
    /**
     * The discovery request was cancelled.
     */
    TRFrameworkErrorDiscoveryCancelled           (0x0013),
    /**
     * Indicates that the hardware on this device does not support BTLE
     */
    TRFrameworkErrorBTLENotSupported             (0x0014),
    /**
     * Indicates that BTLE is not on, or was turned off while active
     */
    TRFrameworkErrorBTLEOff                      (0x0015),
    /**
     * Indicates BTLE connection was dropped
     */
    TRFrameworkErrorBTLEDisconnected             (0x0016),
    /**
     * Time validation failed.
     */
    TRFrameworkErrorTimeValidationFailed         (0x0017),

    /**
     * An invalid parameter was passed.
     */
    TRFrameworkErrorInvalidParam                 (0x0018),
    /**
     * Authorization has been invalidated on the controller.
     */
    TRFrameworkErrorAuthorizationInvalidated     (0x0019),
    /**
     * Scanning has occurred too frequently.
     */
    TRFrameworkErrorScanningTooFrequently        (0x001A),
    /**
     * The controller rejected the provided pin code.
     */
    TRFrameworkErrorBadPin                       (0x001B),
    /**
     * Location Services disabled
     */
    TRFrameworkErrorLocationServicesDisabled     (0x001C),
    /**
     * Insufficient location permissions
     */
    TRFrameworkErrorInsufficientLocationPermissions(0x001D),
    /**
     * Credentials have been invalidated.
     */
    TRFrameworkErrorCredentialsInvalidated       (0x0020),
    /**
     * The serial number presented by the device is disabled on the controller.
     */
    TRFrameworkErrorSerialNumberDisabled         (0x0021),
    /**
     * The a device could not be activated, due to entering the wrong device password
     */
    TRFrameworkErrorInitFailureIncorrectPassword                 (0x0022),
    /**
     * Incorrect pin code.
     */
    TRFrameworkErrorIncorrectPinCode             (0x0023),
    /**
     * Device is currently in a Privacy mode.
     */
    TRFrameworkErrorPrivacyModeEnabled           (0x0024),

    /**
     * Broker locked out.
     */
    TRFrameworkErrorBrokerLockout                (0x0025),

    /**
     * Broker maintenance required.
     */
    TRFrameworkErrorBrokerMaintenanceRequired    (0x0026),
    /**
     * Server timeout.
     */
    TRFrameworkErrorServerTimeout                (0x0027),

    /**
     * Failed to download remote RTC update
     */
    TRFrameworkErrorRemoteRtcUpdateDownloadFailed(0x0028),
    /**
     * Undefined device failure
     */
    TRFrameworkErrorUndefinedDeviceFailure       (0x0029),
    /**
     * Reader called an API when in an unexpected state
     */
    TRFrameworkErrorInvalidApiCall               (0x0030),
    /**
     * Cannot transfer key credential from one phone to another
     */

    TRFrameworkErrorTransferNotAllowed           (0x0031),
    /**
     * No license found.
     */
    TRFrameworkErrorLicenseNotFound               (0x0032),
    /**
     * The device is held open by an authenticated credential.
     */
    TRFrameworkErrorAuthenticatedHoldOpenPresented (0x0033),
    /**
     * An authenticated system credential was presented to the device.
     */
    TRFrameworkErrorAuthenticatedSystemCookiePresented (0x0034),
    /**
     * An unauthenticated system credential was presented to the device.
     */
    TRFrameworkErrorUnauthenticatedSystemCookiePresented (0x0035),
    /**
     * Undefined Framework error.
     */
    TRFrameworkErrorUndefined                    (0xFFFF);

    /**
     * internal hex code of this error.
     */
    private int code;

    /**
     * The code is fixed per constant and is the only key fromInt matches on.
     */
    TRFrameworkError(int code) {
        this.code = code;
    }

    /**************************************************************************************************
     * fromInt
     *
     * Returns the correct TRFrameworkError based on int passed.
     *
     **************************************************************************************************/
    public static TRFrameworkError fromInt(int status) {

        TRFrameworkError error = null;

        // Scans every constant and keeps the last match. With unique codes that is the only match.
        for (TRFrameworkError e : TRFrameworkError.values()) {

            if(e.intVal() == status)
                error = e;
        }

        return error;
    }

    /**************************************************************************************************
     * intVal
     *
     * Returns integer value corresponding to the code member field
     *
     **************************************************************************************************/
    public final int intVal() {

        return this.code;
    }
}
