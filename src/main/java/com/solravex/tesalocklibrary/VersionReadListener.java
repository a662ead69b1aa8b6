/*
 * Listens for characteristic reads. For the firmware-revision characteristic of the
 * device-information service, it stores the string HexManager.byteArrayToString gives for the data
 * as the version of the wrapped LockOpenAction, and LockOpenAction.parseResult parses that version
 * with Integer.parseInt. Every other read is ignored.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionReadCharacteristics;

import java.util.UUID;

class VersionReadListener implements ActionReadCharacteristics.OnCharacteristicReadListener
{

    private final LockOpenAction action;

    VersionReadListener(LockOpenAction action)
    {
        this.action = action;
    }

    @Override
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data)
    {
        if (serviceUuid.equals(TesaLockDevice.deviceInfoServiceUuid))
        {
            // Version read
            if (characteristicUuid.equals(TesaLockDevice.firmwareRevisionCharUuid))
            {
                final String version = HexManager.byteArrayToString(data);
                action.version = version;
            }
        }
    }
}
