/*
 * Holds one error reason as a type, an integer code and a description, exposed through the public
 * reason interface. getSdkErrorCode decodes the integer into an SdkError, but only for the
 * SDK_ERROR type; toString relies on it to print SDK errors by name and every other type by its
 * raw number.
 */
package com.telmerex.mobile.sdk.status;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;

public class SdkErrorReason implements TelmerexMobileSdkErrorReason {
    public int errorCode;
    public String description;
    public Type type;

    public SdkErrorReason(Type type, int errorCode, String description) {
        this.type = type;
        this.errorCode = errorCode;
        this.description = description;
    }

    /**
     * Any type other than SDK_ERROR, and any code absent from the switch such as 3 or 99, yields
     * GENERAL_ERROR, so that value alone does not show whether the code was 1. Example: SDK_ERROR
     * with code 31 gives BACKEND_COMMUNICATION_ERROR, while BACKEND_ERROR with code 31 gives
     * GENERAL_ERROR.
     */
    public SdkError getSdkErrorCode() {
        SdkError error_code = SdkError.GENERAL_ERROR;

        // Only SDK errors can be mapped to SdkError enum
        if (type != Type.SDK_ERROR)
            return error_code;

        switch (errorCode) {
            case 0:
                error_code = SdkError.OK;
                break;
            case 1:
                error_code = SdkError.GENERAL_ERROR;
                break;
            case 2:
                error_code = SdkError.WRONG_PARAMETER;
                break;
            case 5:
                error_code = SdkError.NOT_STARTED;
                break;
            case 10:
                error_code = SdkError.FILE_NOT_FOUND;
                break;
            case 11:
                error_code = SdkError.FILE_IN_WRONG_STATE;
                break;
            case 20:
                error_code = SdkError.INTERFACE_NOT_REGISTERED;
                break;
            case 30:
                error_code = SdkError.BACKEND_CONFIGURATION_ERROR;
                break;
            case 31:
                error_code = SdkError.BACKEND_COMMUNICATION_ERROR;
                break;
            case 40:
                error_code = SdkError.SDK_NOT_REGISTERED;
                break;
            case 50:
                error_code = SdkError.LC_MESSAGE_QUEUE_FULL;
                break;
            case 51:
                error_code = SdkError.LC_MESSAGE_QUEUE_FOR_BACKEND_FULL;
                break;
            case 60:
                error_code = SdkError.PASSWORD_QUEUE_FULL;
                break;
            case 70:
                error_code = SdkError.DEVICE_STORAGE_FULL;
                break;
            default:
                error_code = SdkError.GENERAL_ERROR;
        }
        return error_code;
    }

    /**
     * A null description prints as None. Example: HTTP_ERROR with code 404 prints Error: 404,
     * since only SDK_ERROR codes go through the name lookup.
     */
    public String toString() {
        String desc = (description == null) ? "None" : description;
        String error_num = Integer.toString(errorCode);
        if (type == Type.SDK_ERROR)
            error_num = this.getSdkErrorCode().toString();
        return "Type: " + type + " Error: " + error_num + " Description: " + desc;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public Type getReasonType() {
        return type;
    }
}
