package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Base class to all {@link BluetoothAction} objects.
 *
 * Constructing a subclass is sort of like defining a new task by grouping multiple methods to be
 * used in serie. All BluetoothAction require a weight, which is used to calculate the percentage
 * of progress of the {@link BluetoothTask}.
 *
 *
 */
public abstract class BluetoothAction implements Callable {

    public final ScannedDevice device;
    public final float weight;

    /**
     * Give an interface to manage the progress of the operations
     */
    public interface onProgressChangeListener {
    }

    public onProgressChangeListener progressListener;
    public boolean skipped = false;

    public int timeoutInMs;

    /**
     * getTimeoutInMs runs before subclass fields are set, so overrides must not read instance
     * fields.
     */
    public BluetoothAction(ScannedDevice device, float weight) {
        timeoutInMs = getTimeoutInMs();
        this.weight = weight;
        this.device = device;
    }

    public abstract BluetoothActionResult bluetoothCall() throws Exception;

    public void afterBluetoothCall() {

    }

    /**
     * A skipped action returns COMPLETED without running bluetoothCall or afterBluetoothCall.
     */
    @Override
    public final Object call() throws Exception {
        BluetoothActionResult result = BluetoothActionResult.COMPLETED;
        if (!skipped) {
            result = bluetoothCall();
            afterBluetoothCall();
        } else {
            new StringBuilder("Skipped action ").append(this.getClass().getName());
        }
        return result;
    }

    public int getTimeoutInMs() {
        return 30000;
    }

    /**
     * Return a hash table with all the UUIDs that will be read in order to update the device model
     * after the bluetoothCall method
     * <p>
     * you add a service in hash table with attributing a list of characteristic they can contains
     *
     * @return all characteristics need and not available
     */
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        return new HashMap<>();
    }

    public final void reportProgress(float actionProgressPercent) {
        // Values outside 0 to 100 are treated as 100.
        if (0 > actionProgressPercent || actionProgressPercent > 100)
            actionProgressPercent = 100;
        if (progressListener != null) {
            // add the weighted progress delta of the action to the task's progress
            BluetoothTask.ActionProgressListener listener = (BluetoothTask.ActionProgressListener) progressListener;
            // Only the change is added: weight 20 moving from 25 to 50 adds 500. The task
            // percentage is progress / totalWeight.
            listener.task.progress += listener.action.weight * (actionProgressPercent - listener.progressValue[0]);
            listener.progressValue[0] = actionProgressPercent;
            BluetoothTask.forwardProgress(listener.task, new Integer[]{Math.round(listener.task.progress / listener.task.totalWeight)});
        }
    }

    public enum BluetoothActionResult {
        COMPLETED,
        TIMED_OUT,
        FAILED,
        PARTIAL_RESULT,
        SEND_NEXT_CMD,
        FAILED_NOT_DISCONNECT
    }
}
