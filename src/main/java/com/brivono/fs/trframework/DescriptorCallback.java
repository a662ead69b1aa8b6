package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattDescriptor;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface DescriptorCallback {
	/**
	 * Receives the result of an operation on a descriptor of the given peripheral.
	 */
	void onDescriptorChanged(UUPeripheral device, BluetoothGattDescriptor descriptor, GattResult result);

}
