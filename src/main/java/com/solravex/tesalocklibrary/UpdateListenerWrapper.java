/*
 * Forwards a lock update result to the wrapped listener after clearing the scanner's connecting
 * flag; both public fields must be set before then, since neither is checked for null.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

class UpdateListenerWrapper implements TesaLockUpdateLib.OnUpdateCompletedListener {
    public TesaLockUpdateLib.OnUpdateCompletedListener listener;
    public LockScanner connector;

    @Override
    public final void onUpdateCompleted(BluetoothTask.BluetoothTaskResponse taskResponse, TESA_LockUpdateResponse response) {
        this.connector.connecting.set(false);
        this.listener.onUpdateCompleted(taskResponse, response);
    }
}
