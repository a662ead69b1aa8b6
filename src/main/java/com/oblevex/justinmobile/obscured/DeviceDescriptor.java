/*
 * Pairs a scanned Bluetooth device with a version number and an optional advertisement frame, and
 * answers simple questions from that frame's bytes.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothDevice;

public class DeviceDescriptor {

    public final BluetoothDevice device;

    public final Integer version;

    public final FrameData adData;

    public DeviceDescriptor(final BluetoothDevice device, final int version,
                            final FrameData adData) {
        this.device = device;
        this.version = version;
        this.adData = adData;
    }

    public final String getAddress() {
        return this.device.getAddress();
    }

    public final boolean hasPairingMarker() {
        // When adData is set, its data must hold at least two bytes or the indexing throws; a
        // frame starting 0x99 0x01 counts as marked.
        boolean marker = this.adData != null && this.adData.data[0] == (byte) 0x99 && this.adData.data[1] == 0x01;
        return marker;
    }


    /** Whether the lock sent a BLUEnet frame; older (legacy) locks advertise only the service UUID. */
    public final boolean isBlueNet() {
        return this.adData != null;
    }
}
