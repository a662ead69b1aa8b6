package com.telmerex.mobile.sdk.backend;

import com.telmerex.mobile.sdk.common.ErrorDetail;
import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.common.SdkResult;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.syncerror.SyncException;

import org.json.JSONObject;

/** Reads the backend's answers. */
public final class ResponseParser {
    /** The answer's body, or the error it carries. */
    public static JSONObject unwrap(SdkResult<JSONObject> result) throws SyncException {
        if (result.isSuccess() && result.value != null) {
            return result.value;
        }
        ErrorDetail detail = result.detail != null ? result.detail : new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "empty response");
        SdkError.Category category = result.lockSource == SdkResult.Source.BRIDGE_RESPONSE ? SdkError.Category.HTTP_ERROR : SdkError.Category.BACKEND_ERROR;
        throw new SyncException(new SdkError(category, detail));
    }

    public static SyncException toSyncException(StorageException e) {
        return new SyncException(e.getError());
    }

    public static SyncException toSyncExceptionFromParse(Exception e) {
        return new SyncException(new SdkError(SdkError.Category.BACKEND_ERROR,
                new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "invalid sync content: " + e.getMessage())));
    }
}
