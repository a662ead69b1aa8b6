/*
 * Holds the adapter values BleAdapterWrapper reads in simulation mode; the adapter starts out
 * reported as off.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;

public final class SimulatedAdapter {

  public interface Marker {
  }

  public int simulatedState = BluetoothAdapter.STATE_OFF;
  public boolean simulatedEnabled = true;
  public boolean multipleAdvertisementSupported = true;

  static {
    SdkInitializer.initialize();
  }
}
