/*
 * Builds and runs, as one list of Bluetooth actions, a firmware update for a lock: an optional
 * first connection that reads the lock's version, name and serial number and authenticates, then
 * one connect-transfer-disconnect block per firmware file (bootloader, stack, app), and a final
 * connection that reads the version again. The task's public fields are its configuration and also
 * the shared state that listener lambdas write while the list runs. The read listener can mark
 * later actions as skipped, so it changes what runs after it. getResult reports updateResult when
 * one has been set and taskResponse otherwise.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionDelay;
import com.bratevio.bluetoothlowenergy.tasks.ActionDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.ActionReadCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.ActionRequestMTUChange;
import com.bratevio.bluetoothlowenergy.tasks.ActionSubscribeToCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.ActionWaitForDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

class BluetoothTaskLockUpdate extends LockBluetoothTask {
    /**
     * Hex text that is turned into bytes with HexManager.hexStringToByteArray and given to the
     * authentication action.
     */
    public String otaKeyHex;
    public String otaPassword;
    /**
     * Written only by the read at the end of the update, so after a run it holds the version the
     * lock reports once the new firmware is in place.
     */
    public String currentLockVersion;

    public Context context2;

    /**
     * Set by the first read, or to "UNKNOWN (STACK)" when the scan record shows one of the two
     * markers and that read never runs.
     */
    public String lockVersion;
    public String appFileName;
    /**
     * When null, no stack transfer block is added. appFileName has no such check and is always
     * sent.
     */
    public String stackFileName;
    public byte[] bootloaderBytes;

    public String lockName;
    public String serialNumber;

    public OnFileTransferProgressChange fileTransferListener;

    /**
     * Preset to a failure value by several steps, so a later step must overwrite it for the update
     * to count as a success.
     */
    public TESA_LockUpdateResponse.UpdateResp updateResult;

    public BluetoothTask.BluetoothTaskResponse taskResponse;

    public enum FirmwareTarget {
        BOOTLOADER,
        STACK,
        APP
    }
    
    public boolean includeBootloader;


    /**
     * Each FirmwareTarget value has an entry in both maps, so looking up any of the three targets
     * never returns null.
     */
    public static final HashMap<FirmwareTarget, OnFileTransferProgressChange.State> sendingStates;
    public static final HashMap<FirmwareTarget, OnFileTransferProgressChange.State> writingStates;

    static {
        sendingStates = new HashMap<>();
        sendingStates.put(FirmwareTarget.BOOTLOADER, OnFileTransferProgressChange.State.SENDING_BOOTLOADER_FILE);
        sendingStates.put(FirmwareTarget.STACK, OnFileTransferProgressChange.State.SENDING_STACK_FILE);
        sendingStates.put(FirmwareTarget.APP, OnFileTransferProgressChange.State.SENDING_APP_FILE);

        writingStates = new HashMap<>();
        writingStates.put(FirmwareTarget.BOOTLOADER, OnFileTransferProgressChange.State.WRITING_BOOTLOADER_FILE);
        writingStates.put(FirmwareTarget.STACK, OnFileTransferProgressChange.State.WRITING_STACK_FILE);
        writingStates.put(FirmwareTarget.APP, OnFileTransferProgressChange.State.WRITING_APP_FILE);
    }

    /**
     * Both parent arguments are null; createActions reads all of its input from the public fields
     * instead.
     */
    protected BluetoothTaskLockUpdate() {
        super(null, null);
    }

    /**
     * Returns the whole action sequence at once. The lambdas below capture this list and the
     * action objects, so changing their skipped flags while the task runs changes which later
     * actions run.
     */
    @Override
    public final List<BluetoothAction> createActions(TesaLockDevice lock) {

        ArrayList<BluetoothAction> actions = new ArrayList<>();

        if (fileTransferListener != null)
            fileTransferListener.onStateChange(OnFileTransferProgressChange.State.CONNECTING);

        HashMap<UUID, List<UUID>> charsToRead = new HashMap<>();
        ArrayList<UUID> chars = new ArrayList<>();
        chars.add(TesaLockDevice.firmwareRevisionCharUuid);
        charsToRead.put(TesaLockDevice.deviceInfoServiceUuid, chars);

        ArrayList<UUID> chars2 = new ArrayList<>();
        chars2.add(TesaLockDevice.deviceNameCharUuid);
        charsToRead.put(TesaLockDevice.genericAccessServiceUuid, chars2);

        ArrayList<UUID> chars3 = new ArrayList<>();
        chars3.add(TesaLockDevice.nameCharUuid);
        charsToRead.put(TesaLockDevice.lockServiceUuid, chars3);


        // The first connection block runs only when the scan record text holds neither marker
        // string. If either marker is present, the block is left out but the disconnect and wait
        // below are still added.
        if (!HexManager.byteArrayToString(lock.device.scanRecord).contains(HexManager.byteArrayToString(TesaLockDevice.deviceModeMarker)) && !HexManager.byteArrayToString(lock.device.scanRecord).contains(HexManager.byteArrayToString(TesaLockDevice.appLoaderMarker))) {
            actions.add(new ActionConnectToDevice(context2, lock.device, 12000, true));
            final BluetoothActionWriteOTAKey authenticateAction = new BluetoothActionWriteOTAKey(lock, HexManager.hexStringToByteArray(otaKeyHex), otaPassword);

            ActionReadCharacteristics readChars = new ActionReadCharacteristics(lock.device, charsToRead);
            readChars.characteristicReadListener = (serviceUuid, characteristicUuid, characteristicValue) -> {
                if (serviceUuid.equals(TesaLockDevice.deviceInfoServiceUuid) && characteristicUuid.equals(TesaLockDevice.firmwareRevisionCharUuid)) {
                    lockVersion = HexManager.byteArrayToString(characteristicValue);
                    // A reading of "8900" is treated as "0510", which parses to 510. That is below
                    // the 520 threshold, so no actions are skipped for it.
                    if (lockVersion.equals("8900"))
                        lockVersion = "0510";

                    if (fileTransferListener != null)
                        fileTransferListener.onStateChange(OnFileTransferProgressChange.State.AUTHENTICATING);

                    try {
                        // The HexManager text is parsed as a decimal number: "0520" gives 520,
                        // which meets the threshold. Text that is not digits throws, is caught
                        // below, and leaves every action unskipped.
                        int lockVersionInt = Integer.parseInt(lockVersion);
                        if (includeBootloader) {

                            // s is 1 between a connect and the next disconnect, and ci counts
                            // connections. With the bootloader block present, it is connection 2,
                            // so its actions stay marked while ci is 2. That covers its wait and
                            // delay as well, and marking stops at connection 3, the stack or app
                            // block.
                            if (lockVersionInt >= 520) {
                                // Skip the actions of the second connection block
                                int s = 0;
                                int ci = 0;
                                for (int i = 0; i < actions.size(); i++) {
                                    if (s == 0 && actions.get(i) instanceof ActionConnectToDevice) {
                                        ci++;
                                        s = 1;
                                    } else if (s == 1 && actions.get(i) instanceof ActionDisconnect)
                                        s = 0;

                                    if (ci == 2)
                                        actions.get(i).skipped = true;
                                }
                            }

                        } else {

                            // Without the bootloader, a lock at 520 or above gets no transfer at
                            // all. Authentication and every action from connection 2 on, including
                            // the final read, are skipped.
                            if (lockVersionInt >= 520) {
                                authenticateAction.skipped = true;

                                // Skip every action from the second connection on
                                int s = 0;
                                int ci = 0;
                                for (int i = 0; i < actions.size(); i++) {
                                    if (s == 0 && actions.get(i) instanceof ActionConnectToDevice) {
                                        ci++;
                                        s = 1;
                                    } else if (s == 1 && actions.get(i) instanceof ActionDisconnect)
                                        s = 0;

                                    if (ci >= 2)
                                        actions.get(i).skipped = true;
                                }

                                // Nothing is transferred on this path, so nothing later overwrites
                                // these values, and getResult reports INVALID_UPDATE_FORMAT.
                                taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
                                updateResult = TESA_LockUpdateResponse.UpdateResp.INVALID_UPDATE_FORMAT;
                            }

                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                if (serviceUuid.equals(TesaLockDevice.genericAccessServiceUuid) && characteristicUuid.equals(TesaLockDevice.deviceNameCharUuid)) {
                    try {
                        lockName = new String(characteristicValue, "ISO-8859-1").trim();

                        // onLockNameRead is called here only for a name that is not empty after
                        // trimming; the serial number branch below calls it without that check.
                        if (fileTransferListener != null && lockName != null && lockName.length() > 0)
                            fileTransferListener.onLockNameRead();

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        lockName = "";
                    }
                }

                if (serviceUuid.equals(TesaLockDevice.lockServiceUuid) && characteristicUuid.equals(TesaLockDevice.nameCharUuid)) {
                    try {
                        serialNumber = new String(characteristicValue, "ISO-8859-1").trim();

                        if (fileTransferListener != null)
                            fileTransferListener.onLockNameRead();

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        serialNumber = null;
                    }
                }
            };
            actions.add(readChars);
            actions.add(new ActionSubscribeToCharacteristics(lock.device));
            // bootloaderBytes is passed to this client key action as is; the file transfers do not
            // use it.
            actions.add(new ClientKeyWriteAction(lock, bootloaderBytes));

            // Sends the command byte 0. It starts out skipped and runs only if authentication
            // calls notFoundListener.
            ActionSendCommand getVersionAction = new ActionSendCommand(lock.device, new byte[]{0});
            getVersionAction.skipped = true;
            authenticateAction.notFoundListener = () -> getVersionAction.skipped = false;
            authenticateAction.onAuthenticationResponseListener = response -> {
                // Any authentication response that reaches this listener marks the task as failed
                // and maps the response to an update result; anything other than the two named
                // responses becomes FAILED.
                taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;

                if (response == BluetoothActionWriteOTAKey.OnAuthenticationResponseListener.RESP.INVALID_VERSION)
                    updateResult = TESA_LockUpdateResponse.UpdateResp.INVALID_VERSION_FILE;
                else if (response == BluetoothActionWriteOTAKey.OnAuthenticationResponseListener.RESP.AUTHENTICATION_FAILED)
                    updateResult = TESA_LockUpdateResponse.UpdateResp.AUTHENTICATION_FAILED;
                else
                    updateResult = TESA_LockUpdateResponse.UpdateResp.FAILED;
            };

            actions.add(authenticateAction);
            actions.add(getVersionAction);
        }
        else
            lockVersion = "UNKNOWN (STACK)";

        // The lock is always disconnected here, even when the first block was left out, so each
        // transfer block can start with its own connection.
        actions.add(new ActionDisconnect(lock.device));
        actions.add(new ActionWaitForDisconnect(lock.device));


        try {

            // The bootloader is sent only when asked for and when the scan record lacks the app
            // loader marker. An IOException from the asset is printed and the update goes on
            // without this block.
            if (includeBootloader && !HexManager.byteArrayToString(lock.device.scanRecord).contains(HexManager.byteArrayToString(TesaLockDevice.appLoaderMarker))) {
                InputStream bootIs = context2.getAssets().open("NewBootloaderSetter.ebl");
                // The buffer is sized from available() and filled with a single read.
                byte[] eblBytes = new byte[bootIs.available()];
                bootIs.read(eblBytes);
                bootIs.close();

                actions.addAll(buildFileTransferActions(FirmwareTarget.BOOTLOADER, lock.device, null, eblBytes, (progress, outOf) -> {
                    if (fileTransferListener != null)
                        fileTransferListener.onBootLoaderProgressChange();
                }));
                // A delay action follows each transfer block before the next block connects.
                actions.add(new ActionDelay(lock.device, 50, 8000));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stack and app files are passed by name and bootloader data as bytes;
        // buildFileTransferActions picks the FirmwareFileWriteAction constructor from which one is
        // not null.
        if (stackFileName != null) {
            actions.addAll(buildFileTransferActions(FirmwareTarget.STACK, lock.device, stackFileName, null, (progress, outOf) -> {
                if (fileTransferListener != null)
                    fileTransferListener.onStackProgressChange();
            }));
            actions.add(new ActionDelay(lock.device, 40, 5000));
        }

        actions.addAll(buildFileTransferActions(FirmwareTarget.APP, lock.device, appFileName, null, (progress, outOf) -> {
            if (fileTransferListener != null)
                fileTransferListener.onAppProgressChange();
        }));
        actions.add(new ActionDelay(lock.device, 40, 2000));

        // A last connection re-reads the same characteristics to fill currentLockVersion. Here the
        // name is stored without calling the listener.
        actions.add(new ActionConnectToDevice(context2, lock.device, 12000, true));

        ActionReadCharacteristics readChars2 = new ActionReadCharacteristics(lock.device, charsToRead);
        readChars2.characteristicReadListener = (serviceUuid, characteristicUuid, characteristicValue) -> {
            if (serviceUuid.equals(TesaLockDevice.deviceInfoServiceUuid) && characteristicUuid.equals(TesaLockDevice.firmwareRevisionCharUuid))
                currentLockVersion = HexManager.byteArrayToString(characteristicValue);

            if (serviceUuid.equals(TesaLockDevice.genericAccessServiceUuid) && characteristicUuid.equals(TesaLockDevice.deviceNameCharUuid)) {
                try {
                    lockName = new String(characteristicValue, "ISO-8859-1").trim();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    lockName = "";
                }
            }

            if (serviceUuid.equals(TesaLockDevice.lockServiceUuid) && characteristicUuid.equals(TesaLockDevice.nameCharUuid)) {
                try {
                    serialNumber = new String(characteristicValue, "ISO-8859-1").trim();

                    if (fileTransferListener != null)
                        fileTransferListener.onLockNameRead();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    serialNumber = null;
                }
            }
        };
        actions.add(readChars2);

        actions.add(new ActionDisconnect(lock.device));

        return actions;
    }

    /**
     * A non-null updateResult takes priority. taskResponse is used only when no step has set a
     * specific result.
     */
    @Override
    public final Object getResult() {
        if (updateResult == null)
            return new TESA_LockUpdateResponse(taskResponse);
        else
            return new TESA_LockUpdateResponse(updateResult);
    }

    /**
     * Returns seven actions for one target: connect, MTU change request, command 0x00, file write,
     * command 3, disconnect and wait for disconnect. Each call uses its own error flag, but all of
     * them write to the same updateResult and taskResponse fields.
     */
    public final ArrayList<BluetoothAction> buildFileTransferActions(FirmwareTarget target, ScannedDevice scannedDevice, String fileName, byte[] fileBytes, FirmwareFileWriteAction.ProgressListener _progressListener) {
        ArrayList<BluetoothAction> actions = new ArrayList<>();

        actions.add(new ActionConnectToDevice(context2, scannedDevice, 12000, true));
        actions.add(new ActionRequestMTUChange(scannedDevice));
        actions.add(new ActionSendCommand(scannedDevice, new byte[]{(byte) 0x00}));

        FirmwareFileWriteAction fileReadAction = fileName != null ?
                new FirmwareFileWriteAction(scannedDevice, fileName) :
                new FirmwareFileWriteAction(scannedDevice, fileBytes);

        // The flag is a one-element array because the lambda below can only capture variables that
        // are effectively final.
        final boolean[] errorEncountered = new boolean[1];
        errorEncountered[0] = false;

        fileReadAction.writeProgressListener = (progress, outOf) -> {
            // The first progress callback presets a failure, so a transfer that stops midway
            // leaves COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN.
            if (!errorEncountered[0]) {
                errorEncountered[0] = true;
                updateResult = TESA_LockUpdateResponse.UpdateResp.COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN;
                taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;

                if (fileTransferListener != null)
                    fileTransferListener.onStateChange(sendingStates.get(target));
            }

            if (_progressListener != null) {
                _progressListener.onProgress(progress, outOf);
            }
        };

        actions.add(fileReadAction);

        ActionSendCommand action2 = new ActionSendCommand(scannedDevice, new byte[]{3});
        // Only the APP target's completion sets SUCCESS and COMPLETED. Completing the bootloader
        // or stack leaves a failure result, which the app block must overwrite later.
        action2.onCompleteListener = () -> {
            if (target.equals(FirmwareTarget.APP)) {
                updateResult = TESA_LockUpdateResponse.UpdateResp.SUCCESS;
                taskResponse = BluetoothTask.BluetoothTaskResponse.COMPLETED;
            } else {
                updateResult = TESA_LockUpdateResponse.UpdateResp.COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN;
                taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
            }

            if (fileTransferListener != null)
                fileTransferListener.onStateChange(writingStates.get(target));
        };
        actions.add(action2);

        actions.add(new ActionDisconnect(scannedDevice));
        actions.add(new ActionWaitForDisconnect(scannedDevice));

        return actions;
    }


    //region Interfaces

    public interface OnFileTransferProgressChange {
        /**
         * The codes do not follow the order of declaration, for example SENDING_BOOTLOADER_FILE is
         * 6 but comes third, so ordinal() and code are not interchangeable.
         */
        enum State {
            CONNECTING(0),
            AUTHENTICATING(1),
            SENDING_BOOTLOADER_FILE(6),
            WRITING_BOOTLOADER_FILE(7),
            SENDING_STACK_FILE(2),
            WRITING_STACK_FILE(3),
            SENDING_APP_FILE(4),
            WRITING_APP_FILE(5);

            private final int code;
            State(int pCode) {
                code = pCode;
            }
        }

        /**
         * The three progress callbacks take no arguments; the progress and total from the write
         * action are not passed on.
         */
        void onBootLoaderProgressChange();
        void onStackProgressChange();
        void onAppProgressChange();
        void onStateChange(State pState);
        void onLockNameRead();
    }
    //endregion
}
