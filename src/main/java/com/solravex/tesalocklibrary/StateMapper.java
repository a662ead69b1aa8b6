/*
 * Translates each file-transfer progress state of BluetoothTaskLockUpdate into the update-listener
 * state of the same name, using a static map. Eight states are mapped: connecting, authenticating,
 * and sending and writing for the bootloader, stack and app files. UNKNOWN_STATE and SCANNING are
 * never produced, and a lookup for any key without an entry returns null from the HashMap.
 */
package com.solravex.tesalocklibrary;

import java.util.HashMap;

abstract class StateMapper
{
    public static final HashMap<BluetoothTaskLockUpdate.OnFileTransferProgressChange.State, TesaLockUpdateLib.OnUpdateProgressChangedListener.State> stateMap = new HashMap<>();
    /**
     * Runs once when the class is initialized, so the map is filled before any code can read it.
     */
    static
    {
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.CONNECTING, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.CONNECTING);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.AUTHENTICATING, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.AUTHENTICATING);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_BOOTLOADER_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.SENDING_BOOTLOADER_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_BOOTLOADER_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.WRITING_BOOTLOADER_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_STACK_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.SENDING_STACK_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_STACK_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.WRITING_STACK_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_APP_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.SENDING_APP_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_APP_FILE, TesaLockUpdateLib.OnUpdateProgressChangedListener.State.WRITING_APP_FILE);
    }
}
