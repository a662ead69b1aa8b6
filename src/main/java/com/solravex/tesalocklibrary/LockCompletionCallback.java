/*
 * Turns the outcome of a Bluetooth open task into a library result for an OpenCallback, naming the
 * device by its lock name, and then sets the shared done flag that connectDevice created.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.util.concurrent.atomic.AtomicBoolean;

class LockCompletionCallback extends TESALockCompletionCallback {

    public final LockScanner.OpenCallback callback;
    public final TesaLockDevice device;
    public final AtomicBoolean done;


    public LockCompletionCallback(LockScanner.OpenCallback callback,TesaLockDevice device, AtomicBoolean handledCompletion) {
        super();
        this.callback = callback;
        this.device = device;
        this.done = handledCompletion;
    }

    @Override
    public final void onResponseReceived(BluetoothTask.BluetoothTaskResponse btResponse, LockOpenStatus status,LockOpenResponse.LockMessage lockMessage){

        // Fallback message that replaces the lock's own message when the status is not one of the
        // listed cases or the task did not complete.
        LockOpenResponse.LockMessage lMessage = LockOpenResponse.LockMessage.UNKNOWN_RESPONSE;
        if(btResponse == BluetoothTask.BluetoothTaskResponse.COMPLETED) {

            // Only a completed task looks at the status: OPEN_OK maps to COMPLETED, OPEN_FAILED to
            // FAILED and POWER_FAIL to INCOMPLETE, and each of these keeps the lock's message.
            switch (status) {
                case OPEN_OK:
                    this.callback.onResult(this.device.getLockName(), TESALockLib.RESULT.COMPLETED,lockMessage);
                    break;
                case OPEN_FAILED:
                    this.callback.onResult(this.device.getLockName(), TESALockLib.RESULT.FAILED,lockMessage);
                    break;
                case POWER_FAIL:
                    this.callback.onResult(this.device.getLockName(), TESALockLib.RESULT.INCOMPLETE,lockMessage);
                    break;
                default:
                    this.callback.onResult(this.device.getLockName(), TESALockLib.RESULT.INCOMPLETE,lMessage);
            }
        }else{
            this.callback.onResult(this.device.getLockName(), TESALockLib.RESULT.INCOMPLETE,lMessage);
        }
        // Set only after the callback returns, so code that polls this flag sees it once the
        // result has been delivered.
        this.done.set(true);
    }

}
