/*
 * Wraps an update outcome as an UpdateResp value, given either directly or derived from a task
 * response.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

public final class TESA_LockUpdateResponse {

    public enum UpdateResp
    {
        FAILED,
        SUCCESS,
        INVALID_VERSION_FILE,
        INVALID_UPDATE_FORMAT,
        AUTHENTICATION_FAILED,
        COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN,
        TIMED_OUT
    }

    public final UpdateResp result;

    public TESA_LockUpdateResponse(BluetoothTask.BluetoothTaskResponse result)
    {
        // Only COMPLETED becomes SUCCESS. Every other task response, including null, collapses to
        // FAILED, so the detailed codes come only from the second constructor.
        if (result == BluetoothTask.BluetoothTaskResponse.COMPLETED)
        {
            this.result = UpdateResp.SUCCESS;
        } else
        {
            this.result = UpdateResp.FAILED;
        }
    }
    public TESA_LockUpdateResponse(UpdateResp result)
    {
        this.result = result;
    }

}
