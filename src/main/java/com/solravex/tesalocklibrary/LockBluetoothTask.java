/*
 * Base class for lock tasks. Each getActions call first attaches the driver's listeners to the
 * scanned device and then asks the subclass for its actions. The parent constructor receives 8000L
 * twice.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

import java.util.List;

abstract class LockBluetoothTask extends BluetoothTaskWithExtra
{
    public final TesaLockDevice driver;

    public LockBluetoothTask(Context ctx, TesaLockDevice driver)
    {
        super(ctx, 8000L, 8000L);
        this.driver = driver;
    }

    @Override
    public final List<BluetoothAction> getActions(ScannedDevice scannedDevice)
    {
        driver.attachListeners(scannedDevice);
        return createActions(driver);
    }

    public abstract List<BluetoothAction> createActions(TesaLockDevice driver);
}
