package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;

/** Signals the connect action once the device's services are discovered. */
public final class ConnectToDeviceAdapter implements ScannedDevice.OnConnectedListener {
    public final ActionConnectToDevice action;
    public final Semaphore semaphore;

    public ConnectToDeviceAdapter(ActionConnectToDevice action, Semaphore semaphore) {
        this.action = action;
        this.semaphore = semaphore;
    }
}
