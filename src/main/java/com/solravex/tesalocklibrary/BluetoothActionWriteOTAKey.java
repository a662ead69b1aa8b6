package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicWithNotifyResponse;

import java.nio.charset.StandardCharsets;

/**
 * Authenticates a firmware update: writes the site's OTA key and password (encrypted with the
 * lock's nonce) and reads the lock's answer, 0 meaning accepted.
 */
final class BluetoothActionWriteOTAKey extends ActionWriteCharacteristicWithNotifyResponse {

    public interface OnAuthenticationResponseListener {
        enum RESP {
            INVALID_VERSION,
            AUTHENTICATION_FAILED,
            FAILED
        }

        void onResponse(RESP response);
    }

    public final TesaLockDevice lock;
    public final byte[] otaKey;
    public final String password;
    public OnAuthenticationResponseListener onAuthenticationResponseListener;

    public BluetoothActionWriteOTAKey(TesaLockDevice lock, byte[] otaKey, String password) {
        super(lock.device, TesaLockDevice.lockServiceUuid, TesaLockDevice.commandCharUuid,
                TesaLockDevice.lockServiceUuid, TesaLockDevice.responseCharUuid);
        this.lock = lock;
        this.otaKey = otaKey;
        this.password = password;
    }

    @Override
    public byte[] getValueToWrite() {
        byte[] pass = password != null ? password.getBytes(StandardCharsets.UTF_8) : new byte[0];
        byte[] value = new byte[otaKey.length + pass.length];
        System.arraycopy(otaKey, 0, value, 0, otaKey.length);
        System.arraycopy(pass, 0, value, otaKey.length, pass.length);
        lock.waitForNonce();
        try {
            return lock.encryptCommand(value, "TESA_OTA");
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    @Override
    public BluetoothActionResult parseResult(byte[] response) {
        int status = response != null && response.length > 0 ? response[0] : -1;
        if (status == 0) {
            return BluetoothActionResult.COMPLETED;
        }
        if (onAuthenticationResponseListener != null) {
            onAuthenticationResponseListener.onResponse(status == 1 ? OnAuthenticationResponseListener.RESP.INVALID_VERSION
                    : status == 2 ? OnAuthenticationResponseListener.RESP.AUTHENTICATION_FAILED
                    : OnAuthenticationResponseListener.RESP.FAILED);
        }
        return BluetoothActionResult.FAILED;
    }
}
