/*
 * Extends BluetoothTask with a result value: after the run, the final onPostExecute passes the
 * response and getResult() to the completion listener, if one is set. Subclasses supply getResult
 * and cannot override onPostExecute.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.content.Context;

public abstract class BluetoothTaskWithExtra extends BluetoothTask {
    public OnCompletion completionListener;

    public abstract Object getResult();

    public BluetoothTaskWithExtra(Context context, Long connectTimeout, Long disconnectTimeout) {
        super(context, connectTimeout, disconnectTimeout);
    }

    @Override
    public final void onPostExecute(BluetoothTaskResponse bluetoothTaskResponse) {
        super.onPostExecute(bluetoothTaskResponse);
        // Without a listener, getResult is never called.
        if (completionListener != null) {

            completionListener.onCompletion(bluetoothTaskResponse, getResult());
        }
    }

    public interface OnCompletion<T> {
        public void onCompletion(BluetoothTaskResponse bluetoothTaskResponse, T result);
    }
}
