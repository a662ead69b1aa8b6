/*
 * Runs a device's ordered list of Bluetooth actions off the UI thread as an AsyncTask and reduces
 * their outcomes to one response. Subclasses supply the list through getActions. When the device
 * is disconnected and the list does not start with a connect action, doInBackground wraps the list
 * in a leading connect action and a trailing disconnect action. Each action is submitted to an
 * executor and awaited with its own timeout before the next is submitted, so the actions run
 * strictly in sequence, and the first one that does not succeed ends the run. Values given to
 * publishProgress reach onProgressUpdate, which passes changed values of 100 or less to the
 * OnProgressChanged listener.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.bratevio.bluetoothlowenergy.BLEManager;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BluetoothTask extends AsyncTask<ScannedDevice, Integer, BluetoothTask.BluetoothTaskResponse> {
    /**
     * A null connect or disconnect timeout makes doInBackground build the inserted action with the
     * constructor that takes no timeout.
     */
    public final Context context;
    public final Long connectTimeout;
    public final Long disconnectTimeout;

    /**
     * Both values are reset on every run of doInBackground: progress to 0, and totalWeight to the
     * sum of the action weights.
     */
    public float totalWeight;
    public float progress;

    public OnProgressChanged progressListener;

    /**
     * DISCONNECTED is returned when the device is found disconnected before a non-skipped action
     * that needs a connection.
     */
    public enum BluetoothTaskResponse {
        COMPLETED,
        TIMED_OUT,
        FAILED,
        DISCONNECTED
    }

    public BluetoothTask(Context context, Long connectTimeout, Long disconnectTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.disconnectTimeout = disconnectTimeout;
    }

    /**
     * Called once per run with the first device. The list must be modifiable, because connect and
     * disconnect actions may be inserted into it.
     */
    public abstract List<BluetoothAction> getActions(ScannedDevice device);

    @Override
    public final BluetoothTaskResponse doInBackground(ScannedDevice... devices) {
        boolean forwardProgressWithExtra = false;
        // Stays FAILED if the list is empty and the device is already connected, because the loop
        // then never sets COMPLETED.
        BluetoothTaskResponse result = BluetoothTaskResponse.FAILED;
        // Although four threads are available, only one action is in flight at a time. Every
        // return path shuts the executor down.
        ExecutorService taskExecutor = Executors.newFixedThreadPool(4);

        if (context instanceof Activity) {

            BLEManager.checkBluetoothStatusAndAsk((Activity) context);
        }
        progress = 0;

        // Only the first device is used, and an empty argument array throws an
        // ArrayIndexOutOfBoundsException.
        ScannedDevice device = devices[0];
        List<BluetoothAction> actions = getActions(device);

        // Insert connection action if first one isn't one and the device is disconnected
        if (device.connectionState == ScannedDevice.BLEConnectionState.DISCONNECTED && (actions.size() == 0 ||
                !(actions.get(0) instanceof ActionConnectToDevice))) {

            // Merge all characteristics so connection action can hold all the permissions at once
            // Then add it at index 0 of the list of actions and after that add the disconnect command
            HashMap<UUID, List<UUID>> allRequiredCharacteristics = new HashMap<>();
            // For example, if one action needs service S with [c1] and another needs S with [c1,
            // c2], the merged map holds S with [c1, c2]. A list is copied on first sight, so later
            // merges do not alter the action's own list.
            for (BluetoothAction a : actions) {
                HashMap<UUID, List<UUID>> aMap = a.getRequiredCharacteristics();
                for (UUID u : aMap.keySet()) {
                    List<UUID> list = aMap.get(u);
                    List<UUID> merged = allRequiredCharacteristics.get(u);
                    if (merged == null) {
                        allRequiredCharacteristics.put(u, new ArrayList<>(list));
                    } else {
                        for (UUID u1 : list) {
                            if (!merged.contains(u1)) {
                                merged.add(u1);
                            }
                        }
                    }
                }
            }

            // Create connection action
            ActionConnectToDevice connectAction;
            if (connectTimeout == null) {
                connectAction = new ActionConnectToDevice(context, device);
            } else {
                connectAction = new ActionConnectToDevice(context, device, connectTimeout);
            }
            connectAction.requiredCharacteristics = allRequiredCharacteristics;

            // Describe the required characteristics; the text is not output
            for (UUID u : allRequiredCharacteristics.keySet()) {
                u.toString();
                for (UUID u1 : allRequiredCharacteristics.get(u)) {
                    new StringBuilder("\t").append(u1.toString());
                }
            }

            // Add connection action at first position
            actions.add(0, connectAction);

            // Add disconnection action at the end
            if (disconnectTimeout == null) {
                // Appended after every subclass action, so the connection opened by the inserted
                // connect action is closed at the end of a full run.
                actions.add(new ActionDisconnect(device));
            } else {
                actions.add(new ActionDisconnect(device, disconnectTimeout));
            }

            // Marks that this run inserted the connect and disconnect actions. The failure path
            // below reads it to decide whether to call device.disconnect().
            forwardProgressWithExtra = true;
        }

        // Calculate total weight so we can calculate from 0 to 100 the progress
        totalWeight = 0;
        // For example, weights 1, 3 and 1 give a total of 5, the scale for turning per-action
        // progress into task progress.
        for (BluetoothAction action : actions) {
            totalWeight += action.weight;
        }

        // Start executing actions
        int actionIndex = 0;
        for (BluetoothAction action : actions) {
            // A one-element array gives this action's listener a mutable slot, freshly zeroed for
            // each action.
            final float[] progressValue = new float[1];
            progressValue[0] = 0;
            String actionInfo = "Task[" + this.getClass().getName() + "] Action[" +
                    actionIndex++ + "] " + action.getClass().getName();

            // Skipped actions bypass the connection check. Only connect, disconnect, delay and
            // wait-for-disconnect actions may run on a disconnected device. Any other action ends
            // the run with DISCONNECTED and no disconnect call.
            if (!action.skipped) {
                if (device.connectionState == ScannedDevice.BLEConnectionState.DISCONNECTED &&
                        !(action instanceof ActionConnectToDevice) && !(action instanceof ActionDisconnect) &&
                        !(action instanceof ActionDelay) && !(action instanceof ActionWaitForDisconnect)) {
                    result = BluetoothTaskResponse.DISCONNECTED;
                    taskExecutor.shutdown();
                    return result;
                }
            }


            /*
             * 1- subscribe progressChanged listener
             */
            action.progressListener = new ActionProgressListener(progressValue, action);


            Future<BluetoothAction.BluetoothActionResult> taskResult = taskExecutor.submit(action);

            try {
                BluetoothAction.BluetoothActionResult actionResult;
                // A timeout of Integer.MAX_VALUE means waiting without limit. Any other value
                // bounds the wait, and running out of time is treated as a TIMED_OUT result.
                if (action.timeoutInMs != Integer.MAX_VALUE) {
                    try {
                        actionResult = taskResult.get(action.timeoutInMs, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                        actionResult = BluetoothAction.BluetoothActionResult.TIMED_OUT;
                    }
                } else {
                    actionResult = taskResult.get();
                }

                // COMPLETED and PARTIAL_RESULT both count as success and let the loop continue.
                if (actionResult != BluetoothAction.BluetoothActionResult.COMPLETED &&
                        actionResult != BluetoothAction.BluetoothActionResult.PARTIAL_RESULT) {
                    // Failure description; the text is not output
                    action.getClass().toString();
                    Objects.toString(actionResult);

                    // Only a TIMED_OUT action result yields TIMED_OUT. Every other unsuccessful
                    // result yields FAILED.
                    if (actionResult == BluetoothAction.BluetoothActionResult.FAILED
                            || actionResult != BluetoothAction.BluetoothActionResult.TIMED_OUT) {
                        result = BluetoothTaskResponse.FAILED;
                    } else {
                        result = BluetoothTaskResponse.TIMED_OUT;
                    }
                    // Only disconnect when this task opened the connection or the action failed
                    if (!forwardProgressWithExtra && actionResult != BluetoothAction.BluetoothActionResult.FAILED) {
                        taskExecutor.shutdown();
                        return result;
                    }
                    device.disconnect();
                    taskExecutor.shutdown();
                    return result;
                }
                // Set after each successful action, so a full run returns COMPLETED.
                result = BluetoothTaskResponse.COMPLETED;

            } catch (InterruptedException | ExecutionException e) {
                // After an interrupt or an exception thrown by the action, the task stops with
                // FAILED and disconnects, as for a failed action.
                e.printStackTrace();
                result = BluetoothTaskResponse.FAILED;
                device.disconnect();
                taskExecutor.shutdown();
                return result;
            }

        }
        // Sent only when every action has succeeded.
        publishProgress(100);
        taskExecutor.shutdown();
        return result;
    }

    @Override
    public void onPostExecute(BluetoothTaskResponse bluetoothTaskResponse) {
        // Does nothing beyond the AsyncTask default. BluetoothTaskWithExtra overrides it to report
        // completion.
        super.onPostExecute(bluetoothTaskResponse);
    }

    /** Publishes an action's progress as the task's (publishProgress is protected). */
    public static void forwardProgress(BluetoothTask task, Integer[] values) {
        task.publishProgress(values);
    }

    /**
     * Runs on the UI thread. For example, the values 40, 40 and then 101 produce one callback,
     * because repeats and values above 100 are dropped.
     */
    @Override
    public final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        if (progressListener != null) {
            if (values[0] <= 100 && progressListener.progress != values[0]) {
                progressListener.progress = values[0];
                progressListener.onProgressChange();
            }
        }
    }

    /**
     * A new instance is attached to each action before it is submitted, pairing that action with
     * its progress slot.
     */
    public final class ActionProgressListener implements BluetoothAction.onProgressChangeListener {
        public final float[] progressValue;
        public final BluetoothAction action;
        /** The task whose progress this listener adds to. */
        public final BluetoothTask task = BluetoothTask.this;

        public ActionProgressListener(float[] progressValue, BluetoothAction action) {
            this.progressValue = progressValue;
            this.action = action;
        }
    }

    public static abstract class OnProgressChanged {
        /**
         * -1 means nothing has been reported yet, so the first value of 0 still triggers
         * onProgressChange. onProgressUpdate stores each new value here before the callback.
         */
        public int progress = -1;

        public abstract void onProgressChange();
    }
}
