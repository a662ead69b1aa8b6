package com.telmerex.mobile.sdk.rfinterface;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceType;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** What readers may see: the files and their access, the device id, and a request per interface. */
public class ReaderSession {
    public final Map<FileId, FileSettings> files = new HashMap<>();
    public byte[] deviceId;
    public byte[] sdkVersion = new byte[0];
    private final EnumMap<InterfaceType, ReaderRequest> requests = new EnumMap<>(InterfaceType.class);

    public ReaderSession() {
        requests.put(InterfaceType.BLE, new ReaderRequest(InterfaceType.BLE));
        requests.put(InterfaceType.HCE, new ReaderRequest(InterfaceType.HCE));
    }

    public ReaderRequest getRequest(InterfaceType interfaceType) {
        return requests.get(interfaceType);
    }

    public void setDeviceId(byte[] deviceId) {
        this.deviceId = deviceId.clone();
    }

    public byte[] getSdkVersion() {
        return sdkVersion.clone();
    }
}
