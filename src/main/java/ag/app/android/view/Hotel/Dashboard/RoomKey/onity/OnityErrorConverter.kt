/*
 * Names integer error codes with one constant each, exposed through code. The codes are neither
 * contiguous nor ascending (10 to 12 follow 41), so a constant's ordinal never equals its code,
 * and any lookup must compare the code property.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey.onity

enum class OnityErrorConverter(val code: Int) {
    TRFrameworkErrorApiNotInitialized (1),
    TRFrameworkErrorInvalidAuthCode (2),
    TRFrameworkErrorAlreadyAuthorized (3),
    TRFrameworkErrorDiscoveryActive (5),
    TRFrameworkErrorDeviceActive (6),
    TRFrameworkErrorOpenDeviceCardDataNotAccepted (7),
    TRFrameworkErrorDeviceCommunicationFailure (8),
    TRFrameworkErrorSyncFailure (9),
    TRFrameworkErrorDeviceConnectionFailure (17),
    TRFrameworkErrorDeviceCredentialsNotFound (18),
    TRFrameworkErrorBTLEDisconnected (22),
    TRFrameworkErrorTimeValidationFailed (23),
    TRFrameworkErrorAuthorizationInvalidated (25),
    TRFrameworkErrorIncorrectPinCode (35),
    TRFrameworkErrorPrivacyModeEnabled (36),
    TRFrameworkErrorBrokerLockout (37),
    TRFrameworkErrorBrokerMaintenanceRequired (38),
    TRFrameworkErrorServerTimeout (39),
    TRFrameworkErrorRemoteRtcUpdateDownloadFailed (40),
    TRFrameworkErrorUndefinedDeviceFailure (41),
    TRFrameworkErrorHostCommandNotSupported (10),
    TRFrameworkErrorUserCancelled (11),
    TRFrameworkErrorDeviceCommandPending (12),
    /**
     * NotApplicable holds -1, which is outside the positive range used by every other constant,
     * and it is the last declared constant.
     */
    NotApplicable (-1);

}
