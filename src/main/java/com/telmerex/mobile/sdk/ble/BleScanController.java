/*
 * Drives BLE discovery. In master mode it scans and, when a close enough device is found, moves
 * the shared BleController to Connecting and asks the GattServerManager to connect; in slave mode
 * it advertises. Scan and advertise results arrive through the ScanListener callbacks, which turn
 * platform error codes into BleController state changes. The BleLock holds the current device
 * identity, which both this class and the GATT server read and overwrite. After close, stopAll
 * leaves slave-mode advertising alone.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;

import java.util.ArrayList;
import java.util.UUID;

public final class BleScanController implements ScanListener {

  public int rssiThreshold;
  public BleController stateMachine;
  public GattServerManager gattServerConn;
  public BleMode mode;
  public BleLibPowerLevel powerLevel;
  public BleAdapterWrapper adapterHolder;
  public final BleScanAdvertiser advertiser;
  public BleLock sessionHolder;

  static {
    SdkInitializer.initialize();
  }

  public BleScanController(BleController stateMachine, BleLock sessionHolder, BleAdapterWrapper adapterHolder, GattServerManager gattServerConn, BleMode mode, BleLibPowerLevel powerLevel) {
    this.adapterHolder = adapterHolder;

    // Devices reported below -70 dBm are not connected to; onDeviceFound restarts the scan for
    // them instead.
    this.rssiThreshold = -70;

    this.gattServerConn = gattServerConn;

    this.stateMachine = stateMachine;

    this.sessionHolder = sessionHolder;

    this.mode = mode;
    this.powerLevel = powerLevel;
    this.advertiser = new BleScanAdvertiser(this.adapterHolder, this);
  }

  /**
   * Cancels the link only when the session holds a device, and rethrows any failure wrapped. The
   * finally block resets the GATT server's per-connection state in every case, including when
   * there was no device.
   */
  public final void stopConnection() throws AttException {
    try {

      boolean hasDevice = false;

      final DeviceIdentifier deviceIdentifier = this.sessionHolder.deviceIdentifier;

      if(deviceIdentifier != null) {
        hasDevice = deviceIdentifier.hasDevice();
      }

      if(hasDevice) {
        this.gattServerConn.disconnectDevice();
      }
    } catch (Exception e) {
      throw new AttException(e);
    } finally {
      this.gattServerConn.resetState();
    }
  }

  @Override
  public final void onAdvertiseStarted() {
    try {
      this.stateMachine.setState(BleState.BleStateAdvertising);
    } catch (CharacteristicInitException ex) {
      this.stateMachine.setErrorState();
    }
  }

  /**
   * An already running scan counts as success and keeps the Scanning state; every other code is an
   * error. If setting the state throws, the controller falls back to its error state.
   */
  @Override
  public final void onScanFailed(int errorCode) {
    try {
      if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
        this.stateMachine.setState(BleState.BleStateScanning);
      } else {
        this.stateMachine.setErrorState();
      }
    } catch (CharacteristicInitException ex) {
      this.stateMachine.setErrorState();
    }
  }

  /**
   * Codes not covered by the check below put the controller in its error state, as does a refused
   * state change.
   */
  @Override
  public final void onAdvertiseFailed(int errorCode) {
    try {
      // advertising is still considered running for these codes and for unknown higher ones
      if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED
          || errorCode > AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
        this.stateMachine.setState(BleState.BleStateAdvertising);
      } else {
        this.stateMachine.setErrorState();
      }
    } catch(CharacteristicInitException ex) {
      this.stateMachine.setErrorState();
    }

  }

  @Override
  public final void onDeviceFound(BluetoothDevice device, int rssi) {

    // Scan results are ignored until at least one service is in the Enabled state.
    if(!this.gattServerConn.hasEnabledService()) {
      return;
    }

    // A connection attempt is already under way, so further results are dropped.
    if(this.stateMachine.state == BleState.BleStateConnecting) {
      return;
    }

    if(rssi < this.rssiThreshold) {
      // signal too weak: restart the scan
      BleScanAdvertiser scanner = this.advertiser;
      // The restart is skipped when no scan filter is stored.
      if(scanner.scanUuids != null) {
        scanner.stopScan();
        scanner.startScan(scanner.scanUuids);
      }
      return;
    } else {

      // Scanning stops first. If the controller refuses Connecting, the device is not recorded and
      // no connection is tried.
      this.advertiser.stopScan();
      try {
        this.stateMachine.setState(BleState.BleStateConnecting);
      } catch(CharacteristicInitException ex) {
        return;
      }
      // The new device replaces any earlier one in the shared session, and the remembered uuid of
      // a previous device is cleared.
      this.sessionHolder.deviceIdentifier = new DeviceIdentifier(device);
      this.sessionHolder.previousDeviceUuid = null;
      DeviceIdentifier identifier = this.sessionHolder.deviceIdentifier;

      if (identifier.hasDevice()) {
        // With the server closed, the state stays Connecting and no connection is attempted.
        if (this.gattServerConn.isServerOpen()) {
          try {
            this.gattServerConn.connectDevice(identifier);
          } catch (AttException e) {
            try {
              this.stateMachine.setState(BleState.BleStateDisconnected);
            } catch (CharacteristicInitException ex) {
              this.stateMachine.setErrorState();
            }

          }
        }
      }
    }
  }

  public final void stopScanning() {
    this.advertiser.stopScan();
  }

  /**
   * Returns whether scanning or advertising started. Master mode stops any running scan, starts a
   * new one and sets Scanning or ErrorGeneral from the result. Slave mode starts advertising and
   * does not change the state here. Any other mode starts nothing and returns false.
   */
  public final boolean startScan(ArrayList<UUID> uuids) throws CharacteristicInitException {
    switch (this.mode) {
      case BleLibModeMaster: {
        stopScanning();
        final boolean started = this.advertiser.startScan(uuids);
        if (started) {
          this.stateMachine.setState(BleState.BleStateScanning);
        } else {
          this.stateMachine.setState(BleState.BleStateErrorGeneral);
        }
        return started;
      }
      case BleLibModeSlave: {
        try {
          return this.advertiser.startAdvertising(uuids, this.powerLevel);
        } catch (UnsupportedOperationException e) {
          throw new CharacteristicInitException(e);
        }
      }
      default:
        return false;
    }
  }


  public final void stopAll() {
    switch (this.mode) {
      case BleLibModeMaster: {
        stopScanning();
        break;
      }
      case BleLibModeSlave: {
        final BleScanAdvertiser scanAdvertiser = this.advertiser;
        // Once closed, slave mode has nothing to stop.
        if (scanAdvertiser.closed) {
          break;
        }
        final BleAdapterWrapper wrapper = scanAdvertiser.adapterWrapper;
        BluetoothLeAdvertiser leAdvertiser;
        if (BleAdapterWrapper.useSimulation) {
          leAdvertiser = null;
        } else {
          // Simulation has no platform advertiser, so only the advertising flag is cleared.
          leAdvertiser = wrapper.adapter.getBluetoothLeAdvertiser();
        }
        // The flag is tested and cleared under the advertiser's lock, so only one concurrent
        // caller goes on to stop advertising.
        synchronized (scanAdvertiser.lock) {
          if (!scanAdvertiser.advertising) {
            break;
          }
          scanAdvertiser.advertising = false;
        }
        if (leAdvertiser == null) {
          break;
        }
        leAdvertiser.stopAdvertising(scanAdvertiser.advertiseCallback);
        break;
      }
      default:
    }
  }


  /** Stops scanning or advertising for good. */
  public final void close() {
    // Stopping comes before the closed flag is set, because stopAll skips slave-mode work once the
    // advertiser is closed.
    stopAll();
    this.advertiser.closed = true;
  }
}
