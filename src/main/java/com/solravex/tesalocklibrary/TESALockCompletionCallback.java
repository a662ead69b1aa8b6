package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

/** Receives the end of an open: the Bluetooth task's outcome and the lock's answer. */
abstract class TESALockCompletionCallback {
    public abstract void onResponseReceived(BluetoothTask.BluetoothTaskResponse btResponse, LockOpenStatus status,
                                            LockOpenResponse.LockMessage lockMessage);
}
