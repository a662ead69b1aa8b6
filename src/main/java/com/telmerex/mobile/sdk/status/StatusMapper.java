/*
 * Converts an internal SdkResult into the public status. mapException wraps a Throwable into an
 * SdkResult when it does not already carry one and hands it to mapResult, which chooses a reason
 * type and integer code from the result's source and detail code. For LC_ERROR, BACKEND and
 * SDK_ERROR sources the detail code is decoded first into that module's own enum and then into the
 * public SdkError numbering; backend and bridge responses keep their raw codes. The error argument
 * is stored in the status as given, so the mapping shapes only the reason.
 */
package com.telmerex.mobile.sdk.status;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.SdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.Type;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.common.ErrorDetail;
import com.telmerex.mobile.sdk.common.SdkErrorException;
import com.telmerex.mobile.sdk.common.SdkResult;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.model.BackendErrorCode;
import com.telmerex.mobile.sdk.service.ServiceErrorCode;

/**
 * Turns internal SdkResult values into the public TelmerexMobileSdkStatus.
 */
public class StatusMapper {
    // Translates an internal result into the public status, mapping module error codes to SdkError values.
    public static TelmerexMobileSdkStatus mapResult(TelmerexMobileSdkError error, SdkResult sdk_error) {
        // These defaults stand for any source without its own case below; the LC_ERROR, BACKEND
        // and SDK_ERROR branches keep type SDK_ERROR and change only the code.
        Type type = Type.SDK_ERROR;
        int error_code = SdkError.GENERAL_ERROR.getValue();
        // sdk_error and its detail must be non-null: switching on a null source throws
        // NullPointerException, and detail is read for every source when the reason is built
        // below.
        switch(sdk_error.lockSource) {
            case OK:
                type = Type.OK;
                error_code = SdkError.OK.getValue();
                break;
            // The raw backend or bridge code is kept as is; because the type is not SDK_ERROR,
            // SdkErrorReason.getSdkErrorCode later reports it as GENERAL_ERROR while its toString
            // shows the number.
            case BACKEND_RESPONSE:
                type = Type.BACKEND_ERROR;
                error_code = sdk_error.detail.code;
                break;
            case BRIDGE_RESPONSE:
                type = Type.HTTP_ERROR;
                error_code = sdk_error.detail.code;
                break;
            // Decoded in two steps, first to the core ErrorCode and then to the public SdkError.
            // Example: code 20 becomes WRONG_FILE_STATE and then FILE_IN_WRONG_STATE, code 40 ends
            // as LC_MESSAGE_QUEUE_FOR_BACKEND_FULL, and an unlisted code such as 5 falls to
            // GENERAL_ERROR.
            case LC_ERROR:
                ErrorCode corecode = ErrorCode.GENERAL_ERROR;
                switch (sdk_error.detail.code) {
                    case 0:
                        corecode = ErrorCode.OK;
                        break;
                    case 1:
                        corecode = ErrorCode.GENERAL_ERROR;
                        break;
                    case 2:
                        corecode = ErrorCode.WRONG_PARAMETER;
                        break;
                    case 3:
                        corecode = ErrorCode.NOT_STARTED;
                        break;
                    case 20:
                        corecode = ErrorCode.WRONG_FILE_STATE;
                        break;
                    case 21:
                        corecode = ErrorCode.FILE_NOT_FOUND;
                        break;
                    case 22:
                        corecode = ErrorCode.FILE_INVALID;
                        break;
                    case 23:
                        corecode = ErrorCode.FILE_CONVERSION_ERROR;
                        break;
                    case 30:
                        corecode = ErrorCode.SDK_NOT_REGISTERED;
                        break;
                    case 31:
                        corecode = ErrorCode.INTERFACE_NOT_REGISTERED;
                        break;
                    case 40:
                        corecode = ErrorCode.LC_MESSAGE_TO_BACKEND_QUEUE_FULL;
                        break;
                    case 60:
                        corecode = ErrorCode.INVALID_STORAGE_DATA;
                        break;
                    case 70:
                        corecode = ErrorCode.DEVICE_STORAGE_FULL;
                        break;
                    default:
                        corecode = ErrorCode.GENERAL_ERROR;
                        break;
                }
                switch(corecode) {
                    // A core OK also becomes GENERAL_ERROR here, as do FILE_INVALID,
                    // FILE_CONVERSION_ERROR and INVALID_STORAGE_DATA; any ErrorCode without a case
                    // keeps the GENERAL_ERROR set before the outer switch.
                    case OK:
                    case GENERAL_ERROR:
                    case FILE_INVALID:
                    case FILE_CONVERSION_ERROR:
                    case INVALID_STORAGE_DATA:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case NOT_STARTED:
                        error_code = SdkError.NOT_STARTED.getValue();
                        break;
                    case WRONG_PARAMETER:
                        error_code = SdkError.WRONG_PARAMETER.getValue();
                        break;
                    case FILE_NOT_FOUND:
                        error_code = SdkError.FILE_NOT_FOUND.getValue();
                        break;
                    case WRONG_FILE_STATE:
                        error_code = SdkError.FILE_IN_WRONG_STATE.getValue();
                        break;
                    case SDK_NOT_REGISTERED:
                        error_code = SdkError.SDK_NOT_REGISTERED.getValue();
                        break;
                    case INTERFACE_NOT_REGISTERED:
                        error_code = SdkError.INTERFACE_NOT_REGISTERED.getValue();
                        break;
                    case LC_MESSAGE_TO_BACKEND_QUEUE_FULL:
                        error_code = SdkError.LC_MESSAGE_QUEUE_FOR_BACKEND_FULL.getValue();
                        break;
                    case DEVICE_STORAGE_FULL:
                        error_code = SdkError.DEVICE_STORAGE_FULL.getValue();
                        break;
                }

                break;
            // Backend codes go through BackendErrorCode first. Example: code 31 becomes
            // HTTP_TIMEOUT and then BACKEND_COMMUNICATION_ERROR, code 10 ends as
            // BACKEND_CONFIGURATION_ERROR, and code 33 becomes HTTP_SSL_PINNING, which has no case
            // in the second switch and so keeps GENERAL_ERROR.
            case BACKEND:
                BackendErrorCode backend_code = BackendErrorCode.GENERAL_ERROR;
                switch (sdk_error.detail.code) {
                    case 0:
                        backend_code = BackendErrorCode.OK;
                        break;
                    case 1:
                        backend_code = BackendErrorCode.GENERAL_ERROR;
                        break;
                    case 10:
                        backend_code = BackendErrorCode.INVALID_BACKEND_PARAMETERS;
                        break;
                    case 20:
                        backend_code = BackendErrorCode.UNKNOWN_OPERATION;
                        break;
                    case 21:
                        backend_code = BackendErrorCode.INVALID_RESPONSE;
                        break;
                    case 30:
                        backend_code = BackendErrorCode.HTTP_NETWORK_PROBLEM;
                        break;
                    case 31:
                        backend_code = BackendErrorCode.HTTP_TIMEOUT;
                        break;
                    case 32:
                        backend_code = BackendErrorCode.HTTP_SSL_PROBLEM;
                        break;
                    case 33:
                        backend_code = BackendErrorCode.HTTP_SSL_PINNING;
                        break;
                    default:
                        backend_code = BackendErrorCode.GENERAL_ERROR;
                        break;
                }
                switch(backend_code) {
                    case OK:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case GENERAL_ERROR:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case INVALID_BACKEND_PARAMETERS:
                        error_code = SdkError.BACKEND_CONFIGURATION_ERROR.getValue();
                        break;
                    case UNKNOWN_OPERATION:
                    case HTTP_NETWORK_PROBLEM:
                    case HTTP_TIMEOUT:
                    case HTTP_SSL_PROBLEM:
                    case INVALID_RESPONSE:
                        error_code = SdkError.BACKEND_COMMUNICATION_ERROR.getValue();
                        break;
                }
                break;
            // The first switch has no default, so an unlisted code such as 20 keeps the
            // GENERAL_ERROR it started with. Example: code 50 becomes LC_SERVICE0_QUEUE_FULL and
            // is reported as PASSWORD_QUEUE_FULL, while code 10 or 11 for an interface error ends
            // as GENERAL_ERROR.
            case SDK_ERROR:
                ServiceErrorCode sdk_rtn_code = ServiceErrorCode.GENERAL_ERROR;
                switch (sdk_error.detail.code) {
                    case 0:
                        sdk_rtn_code = ServiceErrorCode.OK;
                        break;
                    case 1:
                        sdk_rtn_code = ServiceErrorCode.GENERAL_ERROR;
                        break;
                    case 10:
                        sdk_rtn_code = ServiceErrorCode.ACTIVATE_INTERFACE_ERROR;
                        break;
                    case 11:
                        sdk_rtn_code = ServiceErrorCode.DEACTIVATE_INTERFACE_ERROR;
                        break;
                    case 30:
                        sdk_rtn_code = ServiceErrorCode.FILE_NOT_FOUND;
                        break;
                    case 40:
                        sdk_rtn_code = ServiceErrorCode.LC_MESSAGE_QUEUE_FULL;
                        break;
                    case 50:
                        sdk_rtn_code = ServiceErrorCode.LC_SERVICE0_QUEUE_FULL;
                        break;
                }
                switch (sdk_rtn_code) {
                    case OK:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case GENERAL_ERROR:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case ACTIVATE_INTERFACE_ERROR:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case DEACTIVATE_INTERFACE_ERROR:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                    case LC_MESSAGE_QUEUE_FULL:
                        error_code = SdkError.LC_MESSAGE_QUEUE_FULL.getValue();
                        break;
                    case FILE_NOT_FOUND:
                        error_code = SdkError.FILE_NOT_FOUND.getValue();
                        break;
                    case LC_SERVICE0_QUEUE_FULL:
                        error_code = SdkError.PASSWORD_QUEUE_FULL.getValue();
                        break;
                    default:
                        error_code = SdkError.GENERAL_ERROR.getValue();
                        break;
                }
                break;
            // Other sources, including the GENERAL_ERROR source that mapException builds, end here
            // with type SDK_ERROR and code GENERAL_ERROR.
            default:
                error_code = SdkError.GENERAL_ERROR.getValue();
                break;
        }

        // The detail message becomes the description, and the error argument passes through
        // untouched, so the returned status's isSuccess depends only on that argument, not on this
        // mapping.
        SdkErrorReason reason = new SdkErrorReason(type, error_code, sdk_error.detail.message);
        return new SdkStatus(error, reason);
    }

    /**
     * ex must be non-null. An SdkErrorException supplies its own result; any other throwable
     * becomes a GENERAL_ERROR source with code 1, using its message or, when that is null or
     * empty, the text GENERAL ERROR. Example: an exception with message timeout yields a reason of
     * type SDK_ERROR, the GENERAL_ERROR code and description timeout.
     */
    public static TelmerexMobileSdkStatus mapException(TelmerexMobileSdkError error, Throwable ex) {
        SdkResult sdk_error = null;
        if(ex instanceof SdkErrorException) {
            sdk_error = ((SdkErrorException)ex).getSdkError();
        } else {
            String message = "GENERAL ERROR";
            if(ex.getMessage() != null && ex.getMessage().length() > 0) {
                message = ex.getMessage();
            }
            SdkResult.Source gen = SdkResult.Source.GENERAL_ERROR;
            ErrorDetail detail = new ErrorDetail(1, message);
            sdk_error = new SdkResult(gen, detail);
        }
        return mapResult(error, sdk_error);
    }
}
