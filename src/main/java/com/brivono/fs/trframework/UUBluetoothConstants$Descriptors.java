package com.brivono.fs.trframework;

import java.util.UUID;

/**
 * Bluetooth Descriptor UUIDs.
 */
public final class UUBluetoothConstants$Descriptors {

	/**
	 * Standard descriptor written to turn on characteristic notifications or indications.
	 */
	public static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION_UUID;

	static {
		BluetoothUuids.parseUuid("2905");
		BluetoothUuids.parseUuid("2900");
		BluetoothUuids.parseUuid("2904");
		BluetoothUuids.parseUuid("2901");
		// Of these short ids, only the 0x2902 result is kept in a field.
		CLIENT_CHARACTERISTIC_CONFIGURATION_UUID = BluetoothUuids.parseUuid("2902");
		BluetoothUuids.parseUuid("290B");
		BluetoothUuids.parseUuid("290C");
		BluetoothUuids.parseUuid("290D");
		BluetoothUuids.parseUuid("2907");
		BluetoothUuids.parseUuid("2909");
		BluetoothUuids.parseUuid("2908");
		BluetoothUuids.parseUuid("2903");
		BluetoothUuids.parseUuid("290E");
		BluetoothUuids.parseUuid("2906");
		BluetoothUuids.parseUuid("290A");
	}
}
