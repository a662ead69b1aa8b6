package com.solravex.tesalocklibrary;

import android.content.Context;
import android.os.Vibrator;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

/**
 * Class to manage the completion of the Lock Update
 */

class UpdateCompletionHandler implements BluetoothTaskWithExtra.OnCompletion {
    public TesaLockUpdateLib.OnUpdateCompletedListener callback;
    public Context context;

    @Override
    public void onCompletion(BluetoothTask.BluetoothTaskResponse response, Object result) {
        //Generate vibration
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        TESA_LockUpdateResponse lockResponse = (TESA_LockUpdateResponse) result;
        //Change vibration based on response result
        if (lockResponse.result == TESA_LockUpdateResponse.UpdateResp.SUCCESS)
            //Vibrate for 250 milliseconds
            v.vibrate(250);
        else {
            //Vibrate for 250 milliseconds
            v.vibrate(250);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //Vibrate for 250 milliseconds
            v.vibrate(250);
        }

        //Call callback
        callback.onUpdateCompleted(response, lockResponse);
    }
}
