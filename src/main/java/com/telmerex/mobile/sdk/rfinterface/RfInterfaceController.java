/*
 * Coordinates a reader driver, a radio manager and a session store for two radio interfaces, BLE
 * and HCE. applyConfig writes BLE transport settings, the device id and the SDK version, and
 * activateInterface throws until those values are present, so configuration must come first. File
 * settings live in the store's file table through addFile and getFile, while listFiles reads ids
 * from the reader's storage. resetReader restarts the driver and clears the file table and device
 * id, and transmit hands command bytes to the store's request for the chosen interface.
 */
package com.telmerex.mobile.sdk.rfinterface;

import com.telmerex.mobile.sdk.ble.BleLibController;
import com.telmerex.mobile.sdk.ble.BleLibException;
import com.telmerex.mobile.sdk.ble.BleLibPowerLevel;
import com.telmerex.mobile.sdk.ble.BleMode;
import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.CommandType;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.model.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceState;
import com.telmerex.mobile.sdk.types.InterfaceType;
import com.telmerex.mobile.sdk.session2.RadioManager;
import com.telmerex.mobile.sdk.plugin.PluginHeaderException;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.util.HexCodec;
import com.telmerex.mobile.sdk.util.HexFormatException;

import java.util.ArrayList;
import java.util.Map;

public class RfInterfaceController {
    /**
     * All three collaborators are public; store holds the file table, device id, SDK version and
     * per-interface requests that the methods below read and write.
     */
    public ReaderDriver reader;
    public RadioManager radio;
    public ReaderSession store;

    public RfInterfaceController(ReaderDriver reader, RadioManager radio, ReaderSession store) {
        this.reader = reader;
        this.radio = radio;
        this.store = store;
    }


    /**
     * Settings are keyed by file id in the store; any failure, including from the FileSettings
     * constructor, becomes GENERAL_ERROR without the original cause.
     */
    public final void addFile(final FileId fileId, final boolean canRead, final boolean canWrite, final boolean authRequired) throws RfInterfaceException {
        try {
            FileSettings settings = new FileSettings(fileId, canRead, canWrite, authRequired);
            store.files.put(fileId, settings);
        }
        catch (Exception ex) {
            throw new RfInterfaceException(ErrorCode.GENERAL_ERROR);
        }
    }

    public final ArrayList<FileId> listFiles() throws RfInterfaceException {
        try {
            // Ids come from the reader's storage, not from the store's file table filled by
            // addFile.
            return reader.storage.getFileIds();
        } catch (Exception ex) {
            PluginHeaderException wrapped = new PluginHeaderException(ex);
            throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, wrapped.getLocalizedMessage());
        }
    }

    public final boolean activateInterface(long id, InterfaceState state, InterfaceType type) throws RfInterfaceException {
        // The SDK version and device id are set through applyConfig; an empty value for either
        // blocks activation of every interface type.
        if (!(store.getSdkVersion().length > 0)) {
            throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "SDK Version not set");
        }
        byte[] deviceId = store.deviceId;
        // A null device id counts as empty, so it fails the same check instead of throwing a null
        // pointer error.
        if (!((deviceId == null ? new byte[0] : deviceId.clone()).length > 0)) {
            throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Device Id not set");
        }
        if (type == InterfaceType.BLE) {
            radio.getRoleName();
            // Only the roles "peripheral" and "central" allow BLE activation; any other role value
            // ends in the "No BLE Role set" error.
            if (radio.getRoleName().equals("peripheral") || radio.getRoleName().equals("central")) {
                // The threshold must lie in -128..0 inclusive; for example -70 passes, while 5 or
                // -130 throws.
                if (radio.handler.bleTransport.getRssiThreshold() > 0 || radio.handler.bleTransport.getRssiThreshold() < -128) {
                    throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "RSSI threshold not set");
                }
                // Returns false rather than throwing when the radio refuses activation or BLE is
                // unavailable; true needs both checks to pass.
                if (radio.canActivate(id, state, InterfaceType.BLE)) {
                    if (radio.isAvailable(InterfaceType.BLE)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "No BLE Role set");
        } else if (type == InterfaceType.HCE) {
            // A refused HCE activation gets one disable-enable cycle and one retry; a second
            // refusal throws, and otherwise the result is whether HCE is available.
            if (!radio.canActivate(id, state, InterfaceType.HCE)) {
                // reset the interface and try once more
                radio.disable(id, state, InterfaceType.HCE);
                radio.enable(id, state, InterfaceType.HCE);
                if (!radio.canActivate(id, state, InterfaceType.HCE)) {
                    throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Activation on HCE interface failed");
                }
            }
            return radio.isAvailable(InterfaceType.HCE);
        } else {
            throw new RfInterfaceException(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Unknown interface");
        }
    }

    public final boolean deactivateInterface(long id, InterfaceState state, InterfaceType type) throws RfInterfaceException {
        if (type == InterfaceType.BLE) {
            ReaderRequest request = store.getRequest(InterfaceType.BLE);

            // While a matching request is still active, deactivation is only flagged on it and
            // false is returned, with the radio left untouched.
            if (request.active && request.interfaceId == id && request.interfaceState == state) {
                request.deactivateRequested = true;
                return false;
            }

            // Deactivation is done as disable then enable; true needs both, a failed enable
            // throws, and a failed disable falls through to the final false.
            if (radio.disable(id, state, InterfaceType.BLE)) {
                if (radio.enable(id, state, InterfaceType.BLE)) {
                    return true;
                } else {
                    throw new RfInterfaceException(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Deactivation on BLE interface failed");
                }
            }
        } else if (type == InterfaceType.HCE) {
            ReaderRequest request = store.getRequest(InterfaceType.HCE);

            if (request.active && request.interfaceId == id && request.interfaceState == state) {
                request.deactivateRequested = true;
                return false;
            }
            
            if (radio.disable(id, state, InterfaceType.HCE)) {
                if (radio.enable(id, state, InterfaceType.HCE)) {
                    return true;
                } else {
                    throw new RfInterfaceException(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Deactivation on HCE interface failed");
                }
            }
        } else {
            throw new RfInterfaceException(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Unknown interface");
        }
        return false;
    }

    public final FileSettings getFile(FileId fileId) throws RfInterfaceException {
        try {
            FileSettings fs;
            if (store.files.containsKey(fileId)) {
                fs = store.files.get(fileId);
            } else {
                fs = null;
            }
            if (fs != null) {
                return fs;
            }
            throw new RfInterfaceException(ErrorCode.FILE_NOT_FOUND);
        } catch (RfInterfaceException ex) {
            // Caught separately so FILE_NOT_FOUND reaches the caller with its own code and detail
            // instead of being turned into GENERAL_ERROR by the broader catch below.
            throw new RfInterfaceException(ex.getErrorCode(), ex.getDetail());
        } catch (Exception ex) {
            throw new RfInterfaceException(ErrorCode.GENERAL_ERROR);
        }
    }

    public final void applyConfig(Map<String, String> parameter) throws RfInterfaceException {
        boolean result = false;
        // Every key is optional and they are applied in this order; a failure throws at once,
        // leaving earlier settings in place.
        String rssi = parameter.get("rssi");
        String powerlevel = parameter.get("powerlevel");
        String role = parameter.get("bleRole");
        String deviceId = parameter.get("deviceId");
        String sdkVersion = parameter.get("sdkVersion");

        if (rssi != null) {
            // Parsed outside the try, so a non-numeric value propagates as a NumberFormatException
            // rather than an RfInterfaceException.
            int rssiThreshold = Integer.parseInt(rssi);
            BleLibController ble = radio.handler.bleTransport;
            result = false;
            try {
                ble.setRssiThreshold(rssiThreshold);
                result = true;
            } catch (Exception ex) {
                // reported by the check below
            }
            if (!result) {
                throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, "Failed to set RSSI value: "+rssi);
            }
        }

        if (powerlevel != null) {
            BleLibController ble = radio.handler.bleTransport;
            BleLibPowerLevel level = null;
            // Names match case-insensitively, so "HIGH" selects BleLibPowerLevelHigh; an unknown
            // name leaves level null and throws, as does setPowerLevel returning false.
            if (powerlevel.equalsIgnoreCase("high")) {
                level = BleLibPowerLevel.BleLibPowerLevelHigh;
            } else if (powerlevel.equalsIgnoreCase("medium")) {
                level = BleLibPowerLevel.BleLibPowerLevelMedium;
            } else if (powerlevel.equalsIgnoreCase("low")) {
                level = BleLibPowerLevel.BleLibPowerLevelLow;
            } else if (powerlevel.equalsIgnoreCase("ultralow")) {
                level = BleLibPowerLevel.BleLibPowerLevelUltraLow;
            }
            result = level != null && ble.setPowerLevel(level);
            if (!result) {
                throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, "Failed to set Power Level value: "+powerlevel);
            }
        }

        if (role != null) {
            BleLibController ble = radio.handler.bleTransport;
            result = false;
            // Any role other than the two known names throws without closing the transport.
            if (role.equals("peripheral") || role.equals("central")) {
                try {
                    // the BLE library is recreated for a new role
                    ble.close();
                    if (role.equals("peripheral")) {
                        // Peripheral maps to slave mode and central to master mode; a
                        // BleLibException from close or setMode is reported as a role failure.
                        ble.setMode(BleMode.BleLibModeSlave);
                        result = true;
                    } else if (role.equals("central")) {
                        ble.setMode(BleMode.BleLibModeMaster);
                        result = true;
                    }
                } catch (BleLibException ex) {
                    result = false;
                }
            }
            if (!result) {
                throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, "Failed to set BLE Role value: "+role);
            }
        }

        try {
            if (deviceId != null) {
                // Both values are hex text decoded to bytes; malformed text throws GENERAL_ERROR
                // with the decoder's message, and if only sdkVersion is malformed the device id is
                // already stored.
                byte[] id = HexCodec.decode(deviceId);
                store.setDeviceId(id);
            }
            if (sdkVersion != null) {
                byte[] version = HexCodec.decode(sdkVersion);
                store.sdkVersion = version.clone();
            }} catch (HexFormatException he) {
            throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, he.getLocalizedMessage());
        }
    }

    public final void resetReader() throws RfInterfaceException {
        // stop runs outside the try, so if it throws, nothing below runs and the store and radio
        // keep their state.
        reader.stop();
        try {
            reader.start();
        } catch (Exception e) {
            throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        } finally {
            // This cleanup runs whether or not start succeeded; the emptied device id makes
            // activateInterface fail until applyConfig supplies a new one, while the SDK version
            // is kept.
            store.files.clear();
            store.setDeviceId(new byte[0]);
            radio.shutdown();
        }
    }

    public final void transmit(byte[] data, CommandType type, InterfaceType interfaceType) throws RfInterfaceException {
        try {
            // Each interface type has its own request in the store; a null one is reported as an
            // invalid interface.
            ReaderRequest rq = store.getRequest(interfaceType);
            if (rq == null) {
                throw new RfInterfaceException(ErrorCode.GENERAL_ERROR, "Invalid RfInterface");
            }
            // Empty data is skipped without error.
            if (data.length > 0) {
                rq.send(type, data);
            }
        } catch (RfException re) {
            throw new RfInterfaceException(re.getErrorCode(), re.getLocalizedMessage());
        }
    }
}
