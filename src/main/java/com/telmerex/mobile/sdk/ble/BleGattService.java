package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.UUID;

/**
 * class in which the hole service characteristics will be managed
 * <br />
 * Defining the service with its characteristics is only possible on service initialization.
 */
final class BleGattService
{
    // service definition and characteristic status variables
    // List with characteristics for this service.
    public ArrayList<GattCharacteristicWrapper> characteristics;

    // Current service status.
    public BleServiceState state;

    // Raw Gatt service descriptor used in Android
    public BluetoothGattService gattService;

    static {
        // Makes sure the shared SingletonHolder instance exists as soon as this class is loaded.
        SingletonHolder.getInstance();
    }

    /**
     * Constructor to define a service with its characteristics
     * <br />
     * This constructor will immediately start the process in order to initialise the service.
     *
     * @param uuidService       UUID of the service
     * @param characteristicUUs List with all characteristics which are part of this service.
     * @throws ServiceCreateException If Service could not be created.
     */
    public BleGattService(UUID uuidService, ArrayList characteristicUUs)
            throws ServiceCreateException
    {
        // Init the characteristic maps with predefined initial memory space.
        this.characteristics = new ArrayList(10);

        // Add characteristics to database
        this.characteristics.addAll(characteristicUUs);

        // Set the service to initialisation state
        this.state = BleServiceState.ServiceStateInit;

        // Create the data structure of the service for the Android Application. This call is
        // only valid if the service is not enabled.
        if (createGattService(uuidService) != true) {
            throw new ServiceCreateException();
        }
    }

    /**
     * Check if two service definitions are having the same service id.
     *
     * @return True if both services refer to the same service UUID object.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BleGattService)) {
            return false;
        }

        return (((BleGattService) o).getUuid() == getUuid());
    }

    @Override
    public final String toString()
    {
        return "" + "Bluetooth Service with UUID" + getUuid();
    }

    public final UUID getUuid()
    {
        // gattService is always set by the constructor, so every constructed service has a UUID.
        return gattService.getUuid();
    }

    @Override
    public final int hashCode()
    {
        return gattService.hashCode();
    }

    /**
     * Method used to create the Gatt Service which can be used in Android to serve the client. Each
     * characteristic is added as a copy with the same UUID, properties and permissions.
     *
     * @param uuidService UUID of the service which is created
     * @return True if the service was created successfully.
     */
    public final boolean createGattService(UUID uuidService)
    {
        boolean result = true;
        // An enabled service keeps its gattService. The definition can only be rebuilt before
        // enabling.
        if (this.state == BleServiceState.ServiceStateEnabled) {
            result = false;
        } else {
            // Replaces any earlier gattService together with its characteristics.
            gattService = new BluetoothGattService(uuidService, BluetoothGattService.SERVICE_TYPE_PRIMARY);

            for (GattCharacteristicWrapper characteristic : this.characteristics) {
                // Built from UUID, properties and permissions only. Values and descriptors of the
                // wrapped characteristic are not carried over.
                gattService.addCharacteristic(new BluetoothGattCharacteristic(
                        characteristic.characteristic.getUuid(),
                        characteristic.characteristic.getProperties(),
                        characteristic.characteristic.getPermissions()));
            }
        }

        return result;
    }
}
