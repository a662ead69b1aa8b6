package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;

/** Writes a one-off command to the lock's firmware-update characteristic. */
final class ActionSendCommand extends ActionWriteCharacteristic {

    public interface OnCompleteListener {
        void onComplete();
    }

    public final byte[] command;
    public OnCompleteListener onCompleteListener;

    public ActionSendCommand(ScannedDevice device, byte[] command) {
        super(device, FirmwareFileWriteAction.SERVICE_UUID, FirmwareFileWriteAction.CHARACTERISTIC_UUID);
        this.command = command;
    }

    @Override
    public byte[] getValueToWrite() {
        return command;
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        BluetoothActionResult result = super.bluetoothCall();
        if (result == BluetoothActionResult.COMPLETED && onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
        return result;
    }
}
