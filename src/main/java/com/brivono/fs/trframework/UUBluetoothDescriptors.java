/*
 * Defines the client characteristic configuration descriptor UUID, which
 * PeripheralRegistry.parseUuid builds from its short form when the class first loads.
 */
package com.brivono.fs.trframework;

import java.util.UUID;

/**
 * Bluetooth Descriptor UUIDs.
 */
public final class UUBluetoothDescriptors {

	public static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION_UUID;

	static {
		// Each short code is parsed once during class initialization. Only the result for 2902 is
		// kept, in the constant.
		PeripheralRegistry.parseUuid("2905");
		PeripheralRegistry.parseUuid("2900");
		PeripheralRegistry.parseUuid("2904");
		PeripheralRegistry.parseUuid("2901");
		CLIENT_CHARACTERISTIC_CONFIGURATION_UUID = PeripheralRegistry.parseUuid("2902");
		PeripheralRegistry.parseUuid("290B");
		PeripheralRegistry.parseUuid("290C");
		PeripheralRegistry.parseUuid("290D");
		PeripheralRegistry.parseUuid("2907");
		PeripheralRegistry.parseUuid("2909");
		PeripheralRegistry.parseUuid("2908");
		PeripheralRegistry.parseUuid("2903");
		PeripheralRegistry.parseUuid("290E");
		PeripheralRegistry.parseUuid("2906");
		PeripheralRegistry.parseUuid("290A");
	}
}
