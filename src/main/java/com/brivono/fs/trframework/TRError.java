/*
 * Turns failures from lock devices, server responses, network calls, Bluetooth checks and bad API
 * use into one error value: a TRFrameworkError kind plus message text, recovery text, an optional
 * cause and a string map of details. Each static factory fills a detail map and passes it to the
 * main constructor, which picks a message and recovery for the kind and appends hex codes to the
 * message. Several factories then replace that message with their own formatted text. Numeric
 * device codes are all mapped through errorForCode, and most server failures go through
 * fromServerCode. Instances are written to a Parcel in a fixed field order that the Parcel
 * constructor reads back in the same order.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * Public mutable fields hold the error state, so any holder can change the message, recovery or
 * map after construction; the Parcelable methods at the end copy all five fields.
 */
public final class TRError implements Parcelable
{
    /** The actual lowest-level TRFramework error code. */
    public TRFrameworkError frameworkError;


    /** An optional lower-level error that caused the [TRError]. May be null. */
    public Exception cause;


    /** A developer-friendly error message describing the cause of the error. */
    public String message;


    /** Developer-friendly recovery steps for the error. */
    public String recovery;


    /** Additional developer-friendly properties associated with the [TRError].
     * For example, if this TRError wraps a missing body field, this
     * dictionary will record the name of the field. */
    public HashMap<String, String> additionalInfo;

    /* ---------------------------------------------------------------- */

    public TRError()
    {
    }

    /* ---------------------------------------------------------------- */

    public static TRError fromKeyboxResponse(SessionState s)
    {
        /* -------------------------------------------------------------
         * The actual status is in the [attemptCount] field
         * ---------------------------------------------------------- */

        if (s.attemptCount == _KEYBOX_ERROR_0)
        { return (null); }


        // A status equal to this value hands back the error already stored on the session; if none
        // is stored, the if ends and the status is mapped like any other code.
        if (s.attemptCount == _KEYBOX_TR_ERROR)
        {
            if ((s.lastError) != null)
            { return (s.lastError); }
        }


        // For example, an attemptCount of 0x904C maps to
        // TRFrameworkErrorOpenDeviceCardDataNotAccepted, and a status not listed outside
        // 0x9000..0x90FF maps to TRFrameworkErrorUndefined.
        TRFrameworkError frameworkError = errorForCode(s.attemptCount);

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

        // Stored as a decimal string, for example "36940", which the constructor parses back and
        // appends to the message as hex 904C.
        additionalInfo.put("TRFrameworkUnderlyingError", String.valueOf(s.attemptCount));
        // The session's bytesSent value is recorded under this key as a decimal string; the
        // constructor does not read this key.
        additionalInfo.put("TRFrameworkKeyboxSessionTimeKey", String.valueOf(s.bytesSent));


        // No cause is attached; the constructor picks message and recovery from the mapped kind.
        return (new TRError(frameworkError, null, additionalInfo));
    }

    /* ---------------------------------------------------------------- */

    /**
     * Create a TRFrameworkErrorInvalidApiCall error.
     * @param methodName
     * Source of error message. May be null or nil.
     * @param reason
     * Reason for error message. May be null or nil.
     */
    public static TRError invalidApiCall(String methodName, String reason)
    {
        // HashMap accepts null values, so a null methodName or reason is stored as a null entry
        // rather than being skipped.
        HashMap<String, String>  additionalInfo = new HashMap<String, String>();

            additionalInfo.put("TRFrameworkInvalidApiCallMethodKey", methodName);
            additionalInfo.put("TRFrameworkInvalidApiCallReasonKey", reason);

        // This kind has no case in the constructor's message switch, so the constructor gives it
        // the default "Unknown-" text, which is replaced below.
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorInvalidApiCall;

        TRError trError = new TRError(frameworkError, null, additionalInfo);

        // Replaces the constructor's text; a null methodName prints as "null". The code is
        // formatted as uppercase hex, for example an intVal of 26 prints "Error 1A".
        trError.message = String.format(Locale.US, "Error %X, invalid API Call to method %s.", frameworkError.intVal(), methodName);
        // The caller's reason becomes the recovery text, so a null reason leaves recovery null
        // instead of the constructor's empty string.
        trError.recovery = reason;

        return (trError);
    }

    /* ---------------------------------------------------------------- */

    private static final int _KEYBOX_ERROR_0 = 0x0000;

    /**
     * Status value that fromKeyboxResponse treats specially by returning the session's stored
     * lastError.
     */
    private static final int _KEYBOX_TR_ERROR = 0x9A29;


    /** Maps a device error code to a TRFrameworkError. */
    public static TRFrameworkError errorForCode(int code)
    {
        // Codes are grouped with fall-through cases, each group returning one kind; the decimal
        // values in the trailing comments match the hex labels.
        switch (code)
        {
        case 0x9027: /* 36903 */
        case 0x904B: /* 36939 */
        case 0x9076: /* 36982 */
            return (TRFrameworkError.TRFrameworkErrorTimeValidationFailed);


        case 0x9028: /* 36904 */
        case 0x9A02: /* 39426 */
        case 0x9A03: /* 39427 */
        case 0x9086: /* 36998 */
        case 0x90FF: /* 37119 */
        case 0x9A11: /* 39441 */
        case 0x9A12: /* 39442 */
            return (TRFrameworkError.TRFrameworkErrorDeviceCommunicationFailure);


        case 0x904C: /* 36940 */
            return (TRFrameworkError.TRFrameworkErrorOpenDeviceCardDataNotAccepted);


        case 0x9041: /* 36929 */
        case 0x9074: /* 36980 */
        case 0x9075: /* 36981 */
            return (TRFrameworkError.TRFrameworkErrorBrokerLockout);


        case 0x9042: /* 36930 */
        case 0x9043: /* 36931 */
        case 0x9046: /* 36934 */
        case 0x9A07: /* 39431 */
        case 0x9A0B: /* 39435 */
        case 0x9A30: /* 39472 */
            return (TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated);


        case 0x907B: /* 36987 */
            return (TRFrameworkError.TRFrameworkErrorPrivacyModeEnabled);


        case 0x9080: /* 36992 */
        case 0x90DC: /* 37084 */
        case 0x90F0: /* 37104 */
        case 0x90F1: /* 37105 */
        case 0x90F2: /* 37106 */
        case 0x90F3: /* 37107 */
        case 0x90F4: /* 37108 */
        case 0x90F5: /* 37109 */
        case 0x90F6: /* 37110 */
        case 0x90F7: /* 37111 */
        case 0x90F8: /* 37112 */
            return (TRFrameworkError.TRFrameworkErrorBrokerMaintenanceRequired);


        case 0x9A17: /* 39447 */
            return (TRFrameworkError.TRFrameworkErrorBTLEDisconnected);


        case 0x9A21: /* 39457 */
        case 0x9A2A: /* 39466 */
        case 0x9A2C: /* 39468 */
        case 0x9A2D: /* 39469 */
        case 0x9A2E: /* 39470 */
        case 0x9A2F: /* 39471 */
            return (TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure);


        case 0x9A23: /* 39459 */
        case 0x9A13: /* 39443 */
            return (TRFrameworkError.TRFrameworkErrorDeviceCredentialsNotFound);


        case 0x9AFE: /* 39678 */
            return (TRFrameworkError.TRFrameworkErrorUserCancelled);


        case 0x9071: /* 36977 */
        case 0x9072: /* 36978 */
        case 0x9073: /* 36979 */
            return (TRFrameworkError.TRFrameworkErrorIncorrectPinCode);


        case 0x9A25: /* 39461 */
            return (TRFrameworkError.TRFrameworkErrorRemoteRtcUpdateDownloadFailed);


        case 0x9A26: /* 39462 */
            return (TRFrameworkError.TRFrameworkErrorDeviceCommandPending);


        case 0x9A27: /* 39463 */
        case 0x9A28: /* 39464 */
            return (TRFrameworkError.TRFrameworkErrorDeviceActive);
        }


        // Reached only for codes not listed above, so listed codes inside this range such as
        // 0x90FF keep their own kind. For example 0x9050 gives
        // TRFrameworkErrorUndefinedDeviceFailure.
        if (code >= 0x9000 && code <= 0x90FF) /* 36864 .. 37119 */
        { return (TRFrameworkError.TRFrameworkErrorUndefinedDeviceFailure); }


        // Any other value, including 0x9A50 or a negative code, ends here.
        return (TRFrameworkError.TRFrameworkErrorUndefined);
    }


    /**
     * Create a TRFramework error from a device error code.
     * @param    code
     * The device error code; zero yields null. Use fromKeyboxResponse:
     * if the code is from a keybox response.
     */
    public static TRError fromUnderlyingCode(int code)
    {
        // Zero means no error, so the caller gets null and must check for it before using the
        // result.
        if ((code == 0x0000))
        { return (null); }


        TRFrameworkError frameworkError = errorForCode(code);


        HashMap<String, String> additionalInfo = new HashMap<String, String>();

        // Kept as a decimal string so the constructor can parse it and append the code in hex; for
        // example 36903 is shown as 9027.
        additionalInfo.put("TRFrameworkUnderlyingError", String.valueOf(code));


        return (new TRError(frameworkError, null, additionalInfo));
    }

    /* ---------------------------------------------------------------- */


    /**
     * Create a TRFrameworkErrorInvalidParam error.
     * \param paramName
     * Name of parameter that is the source of the error.
     * May be null or nil.
     * \param reason
     * Reason for error. May be null or nil.
     */
    public static TRError invalidParam(String paramName, String reason)
    {
        // Null paramName or reason values are stored as null entries, which
        // getAdditionalInfoString then returns as null.
        HashMap<String, String>  additionalInfo = new HashMap<String, String>();

            additionalInfo.put("TRFrameworkInvalidParamKey", paramName);
            additionalInfo.put("TRFrameworkInvalidParamReasonKey", reason);


        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorInvalidParam;

        TRError trError = new TRError(frameworkError, null, additionalInfo);

        // Replaces the constructor's "Invalid Param." text; null arguments print as "null", for
        // example "Invalid param: null, Reason: null".
        trError.message = String.format(Locale.US, "Invalid param: %s, Reason: %s", paramName, reason);
        // Replaces the constructor's "Check parameters." recovery with one naming the parameter.
        trError.recovery = String.format(Locale.US, "Check param %s", paramName);

        return (trError);
    }

    /* ---------------------------------------------------------------- */

    
    public static TRError fromServerResponse(JSONObject body, HttpResponse response, HashMap<String, String> additionalInfo)
    {
        /* -------------------------------------------------------------
         * Is this an error response from the reporting server?
         * ---------------------------------------------------------- */

        String errorCode = JsonHelper.getString(body, "ErrorCode");

        // Server message text, used only in the formatted messages of the TransferNotAllowed and
        // LicenseNotFound branches.
        String serverMessage = JsonHelper.getString(body, "Message");


        // equalsIgnoreCase on the literal returns false for a null errorCode, so a body with no
        // ErrorCode falls through to the HTTP status check; "keydisabled" would also match.
        if ("KeyDisabled".equalsIgnoreCase(errorCode))
        {
            // This branch and BadPin return errors without the caller's additionalInfo, so only
            // the constructor's standard message and recovery describe them.
            return (new TRError(TRFrameworkError.TRFrameworkErrorSerialNumberDisabled, null, null));
        }

        if ("BadPin".equalsIgnoreCase(errorCode))
        {
            return (new TRError(TRFrameworkError.TRFrameworkErrorBadPin, null, null));
        }


        if ("TransferNotAllowed".equalsIgnoreCase(errorCode))
        {
            TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorTransferNotAllowed;

            ServerErrorCode svrErrCode = ServerErrorCode.TRServerErrorCodeAppError;

            // The message lists the server code, the server message and both codes in hex, and
            // replaces the constructor's "Inventory transfers are not allowed" text.
            String message = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X", errorCode, serverMessage, frameworkError.intVal(), svrErrCode.getCode());

            // The caller's map is stored by reference rather than copied, so later changes to it
            // show up in the error.
            TRError error = new TRError(frameworkError, null, additionalInfo);
	            error.message = message;

            return (error);
        }


        if ("LicenseNotFound".equalsIgnoreCase(errorCode))
        {

            TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorTransferNotAllowed;
            ServerErrorCode svrErrCode = ServerErrorCode.TRServerErrorCodeAppError;

            String message = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X", errorCode, serverMessage, frameworkError.intVal(), svrErrCode.getCode());

            // The returned kind is TRFrameworkErrorLicenseNotFound; its constructor message is
            // replaced by the formatted server text built above.
            TRError error =  new TRError(TRFrameworkError.TRFrameworkErrorLicenseNotFound, null, additionalInfo);
                    error.message = message;

            return (error);
        }

        /* -------------------------------------------------------------
         * An HTTP 401 status that matched none of the codes above means
         * the authorization was invalidated.
         * ---------------------------------------------------------- */

        if (response.statusCode == 401)
        {
            // Checked only after every named ErrorCode, so a 401 response whose body carries
            // BadPin still yields TRFrameworkErrorBadPin; this error drops the caller's map.
            return (new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated, null, null));
        }

        /* -------------------------------------------------------------
         * Otherwise, this is an application error.
         * ---------------------------------------------------------- */

        return(TRError.fromServerCode(ServerErrorCode.TRServerErrorCodeAppError, response, additionalInfo));
    }

    /* ---------------------------------------------------------------- */

    public final String getAdditionalInfoString(String key)
    {
        // Returns null when there is no map, when the key is absent, and when the key is stored
        // with a null value, so callers cannot tell these cases apart.
        if (additionalInfo != null && additionalInfo.containsKey(key))
        { return (additionalInfo.get(key)); }

        return (null);
    }

    /* ---------------------------------------------------------------- */

    public TRError(TRFrameworkError frameworkError, Exception cause, HashMap<String, String> additionalInfo)
    {
        // Passes null message and recovery; the full constructor sets both fields itself from the
        // error kind.
        this(frameworkError, null, null, cause, additionalInfo);
    }
    
    /**
     * Builds message, then recovery, then stores cause and map; factories that need custom text
     * set message or recovery after this returns.
     */
    public TRError(TRFrameworkError frameworkError, String message, String recovery, Exception cause, HashMap<String, String> additionalInfo)
    {
        this.frameworkError = frameworkError;


        // The switch below assigns a message for every kind, including through the default branch,
        // so this assignment does not survive to the end of the constructor.
        this.message = message;

            // A null frameworkError would throw NullPointerException here, since switching on an
            // enum dereferences it.
            switch (frameworkError)
            {
                case TRFrameworkErrorApiNotInitialized:
                    this.message = "An API method was used prior to initializing TRFramework with an authorization code.";
                    break;

                case TRFrameworkErrorAlreadyAuthorized:
                    this.message = "Framework already authorized. You must remove authorizations to reset.";
                    break;

                case TRFrameworkErrorSyncActive:
                    this.message = "A sync is already active.";
                    break;

                case TRFrameworkErrorDeviceActive:
                    this.message = "A device operation is already active.";
                    break;

                case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                    this.message = "Card Data not accepted by lock.";
                    break;

                case TRFrameworkErrorDeviceCommunicationFailure:
                    this.message = "Device communication failure.";
                    break;

                case TRFrameworkErrorSyncFailure:
                    this.message = "Sync failure.";
                    break;

                case TRFrameworkErrorDeviceConnectionFailure:
                    this.message = "Device connection failure.";
                    break;

                case TRFrameworkErrorDeviceCredentialsNotFound:
                    this.message = "Device credentials not found.";
                    break;

                case TRFrameworkErrorDiscoveryCancelled:
                    this.message = "Discovery cancelled.";
                    break;

                case TRFrameworkErrorBTLENotSupported:
                    this.message = "Bluetooth LE Not supported on this device.";
                    break;

                case TRFrameworkErrorBTLEOff:
                    this.message = "Bluetooth is Off.";
                    break;

                case TRFrameworkErrorBTLEDisconnected:
                    this.message = "BTLE Link Disconnected.";
                    break;

                case TRFrameworkErrorTimeValidationFailed:
                    this.message = "Time validation failure.";
                    break;

                case TRFrameworkErrorInvalidParam:
                    this.message = "Invalid Param.";
                    break;

                case TRFrameworkErrorAuthorizationInvalidated:
                    this.message = "Authorization Invalidated.";
                    break;

                case TRFrameworkErrorSerialNumberDisabled:
                    this.message = "LSN Disabled.";
                    break;

                case TRFrameworkErrorInitFailureIncorrectPassword:
                    this.message = "Incorrect database password.";
                    break;

                case TRFrameworkErrorIncorrectPinCode:
                    this.message = "Incorrect pin code.";
                    break;

                case TRFrameworkErrorScanningTooFrequently:
                    this.message = "Scanning Too Frequently";
                    break;

                case TRFrameworkErrorPrivacyModeEnabled:
                    this.message = "Open denied by host lock.";
                    break;

                case TRFrameworkErrorBrokerLockout:
                    this.message = "Broker Lockout.";
                    break;

                case TRFrameworkErrorBrokerMaintenanceRequired:
                    this.message = "Maintenance required.";
                    break;

                case TRFrameworkErrorServerTimeout:
                    this.message = "Server call timed out.";
                    break;

                case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                    this.message = "Remote RTC Download Failed.";
                    break;

                case TRFrameworkErrorUndefinedDeviceFailure:
                    this.message = "Undefined Device Error.";
                    break;

                case TRFrameworkErrorHostCommandNotSupported:
                    this.message = "Host command passthru not supported by broker.";
                    break;

                case TRFrameworkErrorUserCancelled:
                    this.message = "Operation cancelled";
                    break;

                case TRFrameworkErrorDeviceCommandPending:
                    this.message = "Device Command Pending";
                    break;

                case TRFrameworkErrorUndefined:
                    this.message = "Undefined Error.";
                    break;

                case TRFrameworkErrorBadPin:
                    this.message = "Bad Pin";
                    break;

                case TRFrameworkErrorLocationServicesDisabled:
                    this.message = "Location Services Disabled";
                    break;

                case TRFrameworkErrorInsufficientLocationPermissions:
                    this.message = "Insufficient Location Permissions";
                    break;

                case TRFrameworkErrorLicenseNotFound:
                    this.message = "License exhausted for the owner";
                    break;

                case TRFrameworkErrorTransferNotAllowed:
                    this.message = "Inventory transfers are not allowed";
                    break;


                default:
                    // Kinds without a case, such as TRFrameworkErrorInvalidApiCall, get "Unknown-"
                    // plus their code in uppercase hex.
                    this.message = String.format(Locale.US, "Unknown-%X", frameworkError.intVal());
                    break;
            }



        if (this.message != null)
        {
            // Appends the kind's code in uppercase hex on its own line; for example an intVal of
            // 26 adds "TRFrameworkError: 1A".
            this.message += "\nTRFrameworkError: " + Integer.toHexString(this.frameworkError.intVal()).toUpperCase();


            /* ---------------------------------------------------------
             * If the [underlyingError] field is present, and it can be
             * parsed as a valid number, then that value is the actual
             * device error the broker returned.
             * ------------------------------------------------------ */

            if (additionalInfo != null)
            {
                // Only the TRFrameworkUnderlyingError key is read here; other keys in the map do
                // not affect the message.
                if (additionalInfo.containsKey("TRFrameworkUnderlyingError"))
                {
                    String underlyingError = additionalInfo.get("TRFrameworkUnderlyingError");

                    if (underlyingError != null)
                    {
                        // Long.MAX_VALUE serves as the "no usable number" marker: an empty string,
                        // non-numeric text such as "TRServerErrorCodeTimeout", or a value too
                        // large for a long all leave it in place.
                        long longvalue = Long.MAX_VALUE;

                        if (!underlyingError.equals(""))
                        {
                            try
                            { longvalue = Long.parseLong(underlyingError, 10); }

                                catch(NumberFormatException e)
                            {
                                // parseLong throws for text and for values outside the long range,
                                // so such entries add no line instead of failing the constructor.
                                longvalue = Long.MAX_VALUE;
                            }
                        }

                        // For example "36940" adds "UnderlyingErrorCode: 904C"; a stored value
                        // equal to Long.MAX_VALUE cannot be told apart from a failed parse and is
                        // left out as well.
                        if (longvalue != Long.MAX_VALUE)
                        { this.message += "\nUnderlyingErrorCode: " + Long.toHexString(longvalue).toUpperCase(); }
                    }
                }
            }
        }

        /* -------------------------------------------------------------
         * Recovery suggestion list below.
         * ---------------------------------------------------------- */

        this.recovery = "";

            // Recovery starts empty; only the cases that assign text change it, and kinds without
            // a case keep the empty string because there is no default branch.
            switch (this.frameworkError)
            {
                case TRFrameworkErrorApiNotInitialized:
                    this.recovery = "Call TRFramework setAuthorizationCode to initialize the framework.";
                    break;

            	case TRFrameworkErrorAlreadyAuthorized:
                    this.recovery = "Call TRFramework removeAuthorization to reset the framework.";
                    break;

            	case TRFrameworkErrorSyncActive:
                    this.recovery = "Wait for the current sync to finish.";
                    break;

            	case TRFrameworkErrorDeviceActive:
                    this.recovery = "Wait for the device action to finish.";
                    break;

            	case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                    this.recovery = "Retry the operation or re-sync credentials.";
                    break;

            	case TRFrameworkErrorDeviceConnectionFailure:
            	case TRFrameworkErrorBTLEDisconnected:
                    this.recovery = "Try the device operation again.";
                    break;

            	case TRFrameworkErrorDeviceCredentialsNotFound:
                    this.recovery = "Re-sync credentials.";
                    break;

            	case TRFrameworkErrorBTLENotSupported:
                    this.recovery = "TRFramework will not work on this device.";
                    break;

            	case TRFrameworkErrorBTLEOff:
                    this.recovery = "Turn on Bluetooth and try again.";
                    break;

            	case TRFrameworkErrorTimeValidationFailed:
                    this.recovery = "Re-sync credentials and try again.  Then check broker time and/or credential access window.";
                    break;

            	case TRFrameworkErrorInvalidParam:
                    this.recovery = "Check parameters.";
                    break;

            	case TRFrameworkErrorAuthorizationInvalidated:
                    this.recovery = "Call removeAuthorization, generate a new auth code, and then call setAuthorizationCode.";
                    break;

                case TRFrameworkErrorScanningTooFrequently:
                    recovery = "Scan will continue automatically when OS allows.";
                    break;

                case TRFrameworkErrorSerialNumberDisabled:
                    recovery = "LSN has been disabled.  Re-enable and retry the sync.";
                    break;

                case TRFrameworkErrorInitFailureIncorrectPassword:
                    recovery = "Check user pin code and try again.  If error persists, call [TRFramework resetSharedFramework] and re-authorize.";
                    break;

                case TRFrameworkErrorIncorrectPinCode:
                    recovery = "Check user pin code and try again.";
                    break;

                case TRFrameworkErrorPrivacyModeEnabled:
                    recovery = "Lock either has privacy mode enabled, or an out of shift payload was used.";
                    break;

                case TRFrameworkErrorBrokerLockout:
                    recovery = "Wait 15 minutes and try again.";
                    break;

                case TRFrameworkErrorBrokerMaintenanceRequired:
                    recovery = "Check the lock with a DKT to further diagnose the problem.";
                    break;

                case TRFrameworkErrorServerTimeout:
                    recovery = "Check sync timeout interval and/or network connection.";
                    break;

                case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                	recovery = "Verify the server supports remote RTC update or check network connection.";
                    break;

                case TRFrameworkErrorUndefinedDeviceFailure:
                    recovery = "Try the operation again. If the problem persists, contact developer support.";
                    break;

                case TRFrameworkErrorHostCommandNotSupported:
                    recovery = "Check the firmware of the broker and upgrade if needed.";
                    break;

                // Cancellation and the kinds with bare break statements below keep the empty
                // recovery string.
                case TRFrameworkErrorUserCancelled:
                    //No recovery
                    break;

                case TRFrameworkErrorDeviceCommandPending:
                    this.recovery = "Wait for the previous command to finish.";
                    break;

                case TRFrameworkErrorBadPin:
                    this.recovery = "Pending Pin is invalid.";
                    break;

                case TRFrameworkErrorLocationServicesDisabled:
                    this.recovery = "Turn on location services.";
                    break;
        
                case TRFrameworkErrorInsufficientLocationPermissions:
                    break;

                case TRFrameworkErrorUndefined:
                    break;



                case TRFrameworkErrorSyncFailure:
                    break;
                case TRFrameworkErrorDiscoveryCancelled:
                    break;
                case TRFrameworkErrorLicenseNotFound:
                    break;
                case TRFrameworkErrorTransferNotAllowed:
                    break;
            }



        // The cause is stored as given; fromServerCode passes null here and some callers assign
        // cause afterwards.
        this.cause = cause;

        // The map is stored by reference, not copied, so a caller that keeps and edits its map
        // changes this error's details.
        this.additionalInfo = additionalInfo;
    }

    /* ---------------------------------------------------------------- */

    @Override
    public String toString()
    {
        // The format call throws when frameworkError is null, and the catch then falls back to
        // Object.toString.
        try
        {
            // Produces text such as "0x1A: " followed by the multi-line message.
            return (String.format(Locale.US, "0x%X: %s", frameworkError.intVal(), (this.message == null) ? "null" : this.message));
        }

            catch(Exception e)
        { return(super.toString());}
    }


    /* ---------------------------------------------------------------- */

    public static TRError serverTimeout(HttpResponse response)
    {
        /* -------------------------------------------------------------
         * Create the bundle of error information.
         * ---------------------------------------------------------- */

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

            // This value is not numeric, so the constructor adds no UnderlyingErrorCode line;
            // response and response.request must be non-null or this throws NullPointerException.
            additionalInfo.put("TRFrameworkUnderlyingError", "TRServerErrorCodeTimeout");
            additionalInfo.put("HTTPMethod", response.request.method);
            additionalInfo.put("URL", response.request.url);

        /* -------------------------------------------------------------
         * Return the TRError that it is a server timeout.
         * ---------------------------------------------------------- */

        return (new TRError(TRFrameworkError.TRFrameworkErrorServerTimeout, null, additionalInfo));
    }


    /* ---------------------------------------------------------------- */


    public static TRError bluetoothUnavailable(Context context)
    {
        /* -------------------------------------------------------------
         * Is bluetooth supported??
         * ---------------------------------------------------------- */

        PackageManager pm = context.getPackageManager();

        // The feature check comes first, so a device without Bluetooth LE reports not supported
        // rather than off.
        boolean hasBTLESupport = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        // The detail map is null for both Bluetooth errors, so only the standard message and
        // recovery describe them.
        if (!(hasBTLESupport))
        { return (new TRError(TRFrameworkError.TRFrameworkErrorBTLENotSupported, null, null)); }

        /* -------------------------------------------------------------
         * If it is supported, is it turned on???
         * ---------------------------------------------------------- */

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);


        // A missing manager or adapter leaves isEnabled false, so these cases report
        // TRFrameworkErrorBTLEOff.
        BluetoothAdapter bluetoothAdapter = null;

        if(bluetoothManager != null)
        {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }


        boolean isEnabled = false;

        if (bluetoothAdapter != null)
        { isEnabled = bluetoothAdapter.isEnabled(); }

        // A null result from this method means Bluetooth LE is present and enabled, so callers
        // treat null as ready.
        if (!isEnabled)
        { return(new TRError(TRFrameworkError.TRFrameworkErrorBTLEOff, null, null)); }

        /* -------------------------------------------------------------
         * Otherwise return nil
         * ---------------------------------------------------------- */

        return (null);
    }


    /* ---------------------------------------------------------------- */

    public static TRError missingHeaderField(String missingHeader, HttpResponse response)
    {
        /* -------------------------------------------------------------
         * Create the bundle of error information.
         * ---------------------------------------------------------- */

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

        // fromServerCode merges this key into its own map, so the missing header's name is kept
        // with the request details.
        additionalInfo.put("MissingHeaderField", missingHeader);

        /* -------------------------------------------------------------
         * Return the error.
         * ---------------------------------------------------------- */

        return (fromServerCode(ServerErrorCode.TRServerErrorCodeMissingHeaderField, response, additionalInfo));
    }


    /* ---------------------------------------------------------------- */


    /**
     * Create an error for TRServerErrorCodeNetworkFailure.
     * @param response
     * The server response.
     * @return
     * The error to report to the caller of the API method.
     */
    public static TRError networkFailure(HttpResponse response)
    {
        /* -------------------------------------------------------------
         * Create the server error code.
         * ---------------------------------------------------------- */

        ServerErrorCode code = ServerErrorCode.TRServerErrorCodeNetworkFailure;

        /* -------------------------------------------------------------
         * Create the bundle of extra information associated with the
         * error.
         * ---------------------------------------------------------- */

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

            // A non-numeric underlying value, so the constructor adds no underlying code line;
            // that message is replaced below anyway.
            additionalInfo.put("TRFrameworkUnderlyingError", "TRServerErrorCodeNetworkFailure");
            additionalInfo.put("HTTPMethod", response.request.method);
            additionalInfo.put("URL", response.request.url);

        /* -------------------------------------------------------------
         * Create the TRFramework error.
         * ---------------------------------------------------------- */

        String url = UrlUtil.getUrl(response);


        // The constructor gives this kind "Sync failure." and an empty recovery; only the message
        // is replaced below.
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorSyncFailure;

        TRError returnError = new TRError(frameworkError, null, additionalInfo);

            // Takes the exception from the response, which may be null.
            returnError.cause = response.exception;


        String cause = "";

        if (response.exception != null)
        {
            // getMessage can return null, which String.format prints as "null".
            cause = response.exception.getMessage();
        }

        // For example, a GET with a timeout exception yields "Network failure", a blank line, the
        // exception text, a blank line, "GET" with the URL, then the two codes in hex.
        returnError.message = String.format(Locale.US, "Network failure\n\n%s\n\n%s %s\nTRFramework Error: %X\nTRServer Error: %X", cause, response.request.method, url, frameworkError.intVal(), code.getCode());

        return (returnError);
    }


    /* ---------------------------------------------------------------- */


    /**
    Create an error for TRServerErrorCodeUnexpectedResponse.
     @param prefix Additional specifying prefix for the error message. May be null.
     @param response The server response.
     @return The error to report to the caller of the API method.
     */
    public static TRError unexpectedResponse(String prefix, HttpResponse response, Exception error)
    {
        /* -------------------------------------------------------------
         * Create the bundle of extra information associated with the
         * error.
         * ---------------------------------------------------------- */

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

            // fromServerCode copies these entries into its own map, and because they are merged
            // last they override its HTTPMethod, HTTPStatusCode and URL values.
            additionalInfo.put("HTTPMethod", response.request.method);
            additionalInfo.put("HTTPStatusCode", String.valueOf(response.statusCode));
            additionalInfo.put("URL", response.request.url);

        /* -------------------------------------------------------------
         * Create the TRFramework error.
         * ---------------------------------------------------------- */

        ServerErrorCode code = ServerErrorCode.TRServerErrorCodeUnexpectedResponse;

        TRError returnError = fromServerCode(code, response, additionalInfo);

            // Set after the call because fromServerCode always builds the error with a null cause.
            returnError.cause = error;


        String url = UrlUtil.getUrl(response);

        String sError = "";

        if (error != null)
        {
            // The leading blank line is added only when an exception exists, so a null error
            // leaves no empty gap in the message.
            sError = "\n\n" + error.getMessage();
        }


        // Used only for the code printed in the message; the error's stored kind comes from
        // fromServerCode.
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorUndefined;

        // Replaces the message set by fromServerCode; a null prefix prints as "null". The status
        // is printed as a decimal number after "HTTP".
        returnError.message = String.format(Locale.US, "Unexpected server response:\n\n%s%s\n\n%s %s\nHTTP %d\nTRFramework Error: %X\nTRServer Error: %X", prefix, sError, response.request.method, url, response.statusCode, frameworkError.intVal(), code.getCode());

        return (returnError);
    }


    /* ---------------------------------------------------------------- */

    public static TRError missingBodyField(String field, HttpResponse response)
    {
        /* -------------------------------------------------------------
         * Create the bundle of error information.
         * ---------------------------------------------------------- */

        HashMap<String, String> additionalInfo = new HashMap<String, String>();

            // Merged by fromServerCode into its map so the missing field's name stays with the
            // request details.
            additionalInfo.put("MissingBodyField", field);

        /* -------------------------------------------------------------
         * Return the error.
         * ---------------------------------------------------------- */

        return (TRError.fromServerCode(ServerErrorCode.TRServerErrorCodeMissingBodyField, response, additionalInfo));
    }

    /* ---------------------------------------------------------------- */

    /**
      Create an error for a known application-level server error.
      @param serverErrorCode The server error code.
      @param response The HTTP server response.
      @param additionalInfo Additional information that is specific to the error, if any. May be null.
      @return The error to report to the caller of the API method.
      */
    public static TRError fromServerCode(ServerErrorCode serverErrorCode, HttpResponse response, HashMap<String, String> additionalInfo)
    {
        /* -------------------------------------------------------------
         * Create a bundle of additional information.
         * ---------------------------------------------------------- */

        HashMap<String, String> serialized = new HashMap<String, String>();

            // These base entries go in first; putAll below lets caller entries with the same key,
            // such as URL, replace them.
            serialized.put("TRFrameworkUnderlyingError", serverErrorCode.toString());
            serialized.put("HTTPMethod", response.request.method);
            serialized.put("HTTPStatusCode", String.valueOf(response.statusCode));
            serialized.put("URL", response.request.url);

        // The URL text shown in the message comes from UrlUtil, while the map keeps the raw
        // request URL.
        String url = UrlUtil.getUrl(response);

        /* -------------------------------------------------------------
         * Build the basic error message from the TRFrameworkError. If
         * there is additional information provided for the error, append
         * its details.
         * ---------------------------------------------------------- */

        String serverCode = "";
        // These stay empty strings when there is no caller map; with a map but no ErrorCode or
        // Message key they become null and print as "null".
        String serverMessage = "";

        if (additionalInfo != null)
        {
            // Merged after the base entries, so caller values win on any duplicate key.
            serialized.putAll(additionalInfo);

            serverCode = additionalInfo.get("ErrorCode");
            serverMessage = additionalInfo.get("Message");
        }


        // Every error built here has the kind TRFrameworkErrorUndefined; the server code appears
        // only in the message text and under TRFrameworkUnderlyingError.
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorUndefined;

        ServerErrorCode svrErrCode = serverErrorCode;


/* ---------------------------------------------------------------- */

        String message = String.format(Locale.US, "%s %s\nHTTP %d\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X", response.request.method, url, response.statusCode, serverCode, serverMessage, frameworkError.intVal(), svrErrCode.getCode());

/* ---------------------------------------------------------------- */

        TRError returnError = new TRError(frameworkError, null, serialized);

            // Replaces the constructor's "Undefined Error." text, including the hex lines it
            // appended, with the request and server details.
            returnError.message = message;


        return (returnError);

    }


    /* ---------------------------------------------------------------- */

    @Override
    public int describeContents()
    {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }
    


    /* ---------------------------------------------------------------- */

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is code, cause, message, recovery, bundle; the Parcel constructor must read
        // the same order or fields will be misread. A null frameworkError throws here.
        dest.writeInt(frameworkError.intVal());
        // Exception is Serializable, so the cause goes through Java serialization, and the cause's
        // own fields must be serializable too.
        dest.writeSerializable(cause);
        dest.writeString(message);
        dest.writeString(recovery);
        
        HashMap<String, String> apInfo = additionalInfo;
        
        // A bundle is written even when the map is null, so the reader always finds one; both a
        // null map and an empty map come back as a null map.
        Bundle bN = new Bundle();
        if (apInfo != null)
        {
            Set<String> keys = apInfo.keySet();
            for (String key : keys)
            {
                // Null values are kept, since Bundle.putString accepts null.
                bN.putString(key, apInfo.get(key));
            }
        }
        
        dest.writeBundle(bN);
    }
    
    public TRError(Parcel in)
    {
        /* -------------------------------------------------------------
         * Have to read in same order as written
         * ---------------------------------------------------------- */

        frameworkError = TRFrameworkError.fromInt(in.readInt());
        // The cast matches the writeSerializable call in writeToParcel; a null cause reads back as
        // null.
        cause = (Exception)in.readSerializable();
        message = in.readString();
        recovery = in.readString();
        
        // The class loader lets the bundle unpack its contents when read.
        Bundle tmpBundle = in.readBundle(Bundle.class.getClassLoader());

        if (tmpBundle != null)
        {
            Set<String> keys = tmpBundle.keySet();

            int iCount = keys.size();

            // An empty bundle leaves additionalInfo null, so getAdditionalInfoString still returns
            // null for every key.
            if (iCount > 0)
            {
                additionalInfo = new HashMap<String, String>();

                    for(String key : keys)
                { additionalInfo.put(key, tmpBundle.getString(key)); }
            }
        }
    }
    
    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild TRError instances
     * from a Parcel.
     */
    public static final Creator<TRError> CREATOR = new Creator()
    {

        @Override
        public Object createFromParcel(Parcel source)
        {
            // Delegates to the Parcel constructor, which reads fields in the same order
            // writeToParcel wrote them.
            return (new TRError(source));
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public Object[] newArray(int size)
        { return (new TRError[size]); }
    };
/* ---------------------------------------------------------------- */
}
