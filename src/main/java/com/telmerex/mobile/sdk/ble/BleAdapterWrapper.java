/*
 * Reports the Bluetooth adapter state the same way whether the SDK runs on real hardware or in
 * simulation. Which backing object is created and read depends on a flag chosen once when the
 * class loads.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

public final class BleAdapterWrapper {

  public static final boolean useSimulation;

  public BluetoothAdapter adapter;
  public SimulatedAdapter simulatedAdapter;

  static {
    // This is fixed for the life of the class, so every wrapper in the process uses the same
    // backend and sets only one of adapter and simulatedAdapter.
    useSimulation = BleFeatureSupport.isSimulated();
  }

  public BleAdapterWrapper(BluetoothManager bluetoothManager) {
    if (useSimulation) {
      this.simulatedAdapter = new SimulatedAdapter();
    } else {
      this.adapter = bluetoothManager.getAdapter();
    }
  }

  public final AdapterState getAdapterState() {
    int state = -1;

    if (useSimulation) {
      state = this.simulatedAdapter.simulatedState;
    } else {
      state = this.adapter.getState();
    }

    // Both backends hold the platform STATE_* integers, so one switch maps them; any other value
    // becomes Unknown.
    switch (state) {
      case BluetoothAdapter.STATE_ON: {
        return AdapterState.BleAdapterStateOn;
      }
      case BluetoothAdapter.STATE_OFF: {
        return AdapterState.BleAdapterStateOff;
      }
      case BluetoothAdapter.STATE_TURNING_ON: {
        return AdapterState.BleAdapterStateTurningOn;
      }
      case BluetoothAdapter.STATE_TURNING_OFF: {
        return AdapterState.BleAdapterStateTurningOff;
      }
      default: {
        return AdapterState.BleAdapterStateUnknown;
      }
    }
  }
}
