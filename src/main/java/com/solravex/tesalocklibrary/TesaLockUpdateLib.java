/*
 * Declares the callback types for lock updates: a progress listener with its State enum, and a
 * completion listener that receives both the raw task response and the wrapped update response.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

public final class TesaLockUpdateLib
{

    public static abstract class OnUpdateProgressChangedListener extends BluetoothTask.OnProgressChanged {
        public enum State
        {
            /**
             * The values do not follow declaration order: SENDING_BOOTLOADER_FILE is 6, right
             * after AUTHENTICATING at 1.
             */
            CONNECTING(0),
            AUTHENTICATING(1),
            SENDING_BOOTLOADER_FILE(6),
            WRITING_BOOTLOADER_FILE(7),
            SENDING_STACK_FILE(2),
            WRITING_STACK_FILE(3),
            SENDING_APP_FILE(4),
            WRITING_APP_FILE(5),
            UNKNOWN_STATE(99),
            SCANNING(8);

            public final int value;
            State(int value) { this.value = value; }
        }
    }

    public interface OnUpdateCompletedListener
    {
        void onUpdateCompleted(BluetoothTask.BluetoothTaskResponse taskResponse, TESA_LockUpdateResponse response);
    }
}
