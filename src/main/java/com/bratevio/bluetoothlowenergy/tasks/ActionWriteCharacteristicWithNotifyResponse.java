/*
 * Writes commands to one characteristic and drives a small state machine from the notifications of
 * another. A listener registered in device.secondaryListeners passes each notification to
 * parseResult, stores the result in a shared one-element array, and releases a semaphore this
 * thread waits on. SEND_NEXT_CMD makes the loop write the next getValueToWrite value, and
 * PARTIAL_RESULT keeps waiting without writing. Any other non-null result ends the loop as
 * COMPLETED, and a timed-out wait disconnects and returns TIMED_OUT. Progress accumulates in
 * weights of getTotalWeight.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.CharacteristicWriteTimeoutException;
import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * This action will write and subscribe to a given notify characteristic
 * Require a characteristic to subscribe to
 * Handling incoming notifyCharacteristicUuid and do some computation with this.
 *
 */
public abstract class ActionWriteCharacteristicWithNotifyResponse extends ActionWriteCharacteristic {

    public static final TimeUnit DEFAULT_RESPONSE_TIME_UNIT = TimeUnit.SECONDS;
    public final UUID notifyServiceUuid;
    public final UUID notifyCharacteristicUuid;
    /**
     * A value of 0 or below means the default wait of 10 DEFAULT_RESPONSE_TIME_UNIT is used; a
     * positive value is paired with responseTimeUnit.
     */
    public long responseTimeout = -1;
    public TimeUnit responseTimeUnit = TimeUnit.MILLISECONDS;

    public abstract BluetoothActionResult parseResult(byte[] incomingByteArray);

    public ActionWriteCharacteristicWithNotifyResponse(ScannedDevice scannedDevice,
                                                       UUID characteristicToWriteServiceUuid,
                                                       UUID characteristicToWriteUuid,
                                                       UUID notifyServiceUuid,
                                                       UUID notifyCharacteristicUuid) {
        super(scannedDevice, characteristicToWriteServiceUuid, characteristicToWriteUuid);
        this.notifyServiceUuid = notifyServiceUuid;
        this.notifyCharacteristicUuid = notifyCharacteristicUuid;
    }

    /**
     * Never reset within this class, so it keeps growing across calls on the same instance;
     * reportProgress clamps anything above 100 to 100.
     */
    public double accumulatedWeight = 0;

    /**
     * Reports the running total as a percentage of getTotalWeight; with the default of 156, adding
     * 30 gives round(30 / 156 * 100) = 19.
     */
    public final void addWeightAndReportProgress(double weightToAdd) {
        accumulatedWeight += weightToAdd;
        reportProgress((int) Math.round(accumulatedWeight / getTotalWeight() * 100));
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        final BluetoothActionResult PARTIAL_RESULT = BluetoothActionResult.PARTIAL_RESULT;
        final BluetoothActionResult SEND_NEXT_CMD = BluetoothActionResult.SEND_NEXT_CMD;
        final Semaphore responseSemaphore = new Semaphore(0);
        // A one-element array lets the anonymous listener assign the result from the notification
        // thread; starting at SEND_NEXT_CMD makes the first loop pass write a command.
        final BluetoothActionResult[] output = new BluetoothActionResult[]{SEND_NEXT_CMD};

        final double cmdWeight = 30;
        addWeightAndReportProgress(cmdWeight);

        //attach listener for response
        OnCharacteristicChangedListener<byte[]> responseListener = new OnCharacteristicChangedListener<byte[]>() {
            @Override
            public byte[] parseContent(byte[] incomingByteArray) {
                //no need to parse any data, we will use it raw
                return incomingByteArray;
            }

            @Override
            public void characteristicChangedTo(byte[] incomingByteArray) {

                // A null result from parseResult leaves the semaphore unreleased, so the waiting
                // thread keeps blocking until the next notification or a timeout.
                output[0] = parseResult(incomingByteArray);

                // With the defaults, the sequence 30, 66, 30 and 30 reaches 19%, 62%, 81% and then
                // 100%.
                addWeightAndReportProgress(getWeightAfterCMD());
                if (output[0] != null)
                    responseSemaphore.release();
            }

        };
        // The map is shared with other users of the device, so it is modified under its own lock.
        synchronized (device.secondaryListeners) {
            if (!device.secondaryListeners.containsKey(notifyServiceUuid)) {
                device.secondaryListeners.put(notifyServiceUuid, new HashMap<>());
            }
            HashMap<UUID, OnCharacteristicChangedListener> listeners =
                    device.secondaryListeners.get(notifyServiceUuid);
            // Replaces any earlier listener, so only one handler receives notifications for this
            // characteristic at a time.
            if (listeners.containsKey(notifyCharacteristicUuid)) {
                listeners.remove(notifyCharacteristicUuid);
            }
            listeners.put(notifyCharacteristicUuid, responseListener);
        }
        // Credits the listener registration before the first write.
        addWeightAndReportProgress(66);

        try {
            // Exits once the result is COMPLETED, TIMED_OUT, or any other result that is neither
            // partial nor send-next.
            while (output[0] == PARTIAL_RESULT || output[0] == SEND_NEXT_CMD) {
                if (output[0] == BluetoothActionResult.SEND_NEXT_CMD) {//send the next command
                    byte[] nextCmd = getValueToWrite();
                    try {
                        try {
                            device.gattCallback.writeCharacteristic(serviceUuid, characteristicUuid, nextCmd, null);
                        } catch (CharacteristicWriteTimeoutException e) {
                            e.printStackTrace();
                        }
                    } catch (CharacteristicNotFoundException e) {
                        handleCharacteristicNotFound(e);
                        return getActionResultAfterCharacteristicNotFound();
                    }

                }

                // The default wait is re-applied on every pass and overridden only when the
                // responseTimeout field is positive.
                long responseTimeout = 10;
                TimeUnit responseTimeUnit = DEFAULT_RESPONSE_TIME_UNIT;

                if (this.responseTimeout > 0) {
                    responseTimeout = this.responseTimeout;
                    responseTimeUnit = this.responseTimeUnit;
                }

                boolean released = false;
                while (!released) {
                    if (responseSemaphore.tryAcquire(responseTimeout, responseTimeUnit)) {
                        // The inner loop waits again without sending, because released is still
                        // false.
                        if (output[0] == PARTIAL_RESULT) { // partial result, keep waiting for the rest of the response
                            continue;
                        }
                        // Any other non-null result, including FAILED or TIMED_OUT from
                        // parseResult, is replaced by COMPLETED here.
                        if (output[0] != SEND_NEXT_CMD) {
                            output[0] = BluetoothActionResult.COMPLETED;
                            addWeightAndReportProgress(cmdWeight);
                        }
                    } else {
                        // No response within the wait disconnects the device.
                        device.disconnect();
                        output[0] = BluetoothActionResult.TIMED_OUT;
                    }
                    released = true;
                }
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt while waiting ends the action as FAILED.
            output[0] = BluetoothActionResult.FAILED;
        }

        return output[0];
    }

    @Override
    public final HashMap<UUID, List<UUID>> getRequiredCharacteristics() {

        // Adds the notify characteristic to the parent's write target; if both share one service,
        // they end up in a single list.
        HashMap<UUID, List<UUID>> out = super.getRequiredCharacteristics();

        final List<UUID> characteristicsUUIDs =
                out.containsKey(notifyServiceUuid) ? out.get(notifyServiceUuid) : new ArrayList<UUID>();

        if (!characteristicsUUIDs.contains(notifyCharacteristicUuid))
            characteristicsUUIDs.add(notifyCharacteristicUuid);

        out.put(notifyServiceUuid, characteristicsUUIDs);
        return out;
    }
}
