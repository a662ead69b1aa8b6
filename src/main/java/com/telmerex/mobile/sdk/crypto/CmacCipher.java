package com.telmerex.mobile.sdk.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES for a reader session: the loaded key, the derived cipher and MAC keys, and the running CMAC. */
public class CmacCipher {
    public byte[] sessionKeyC;
    public byte[] sessionKeyE;
    public MacResult cmacEngine;
    private byte[] key = new byte[16];

    public void loadKey(byte[] key) {
        this.key = key.clone();
    }

    private byte[] cipherKey() {
        return sessionKeyE != null ? sessionKeyE : key;
    }

    public byte[] encryptBlock(byte[] block) throws CryptoException {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return aes.doFinal(block);
        } catch (Exception e) {
            throw new CryptoException("AES block encryption failed", e);
        }
    }

    private byte[] cbc(int mode, byte[] data, byte[] iv) throws CryptoException {
        try {
            Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
            aes.init(mode, new SecretKeySpec(cipherKey(), "AES"), new IvParameterSpec(iv));
            return aes.doFinal(data);
        } catch (Exception e) {
            throw new CryptoException("AES CBC failed", e);
        }
    }

    public byte[] encrypt(byte[] data, byte[] iv) throws CryptoException {
        return cbc(Cipher.ENCRYPT_MODE, data, iv);
    }

    public byte[] decrypt(byte[] data, byte[] iv) throws CryptoException {
        return cbc(Cipher.DECRYPT_MODE, data, iv);
    }

    public void initCmac(byte[] chainValue) throws CryptoException {
        cmacEngine = new MacResult(sessionKeyC != null ? sessionKeyC : key);
    }

    /** MACs the chain value and then the first length bytes of the frame. */
    public void updateMac(byte[] frame, int length, byte[] chainValue) throws CryptoException {
        if (cmacEngine == null) {
            throw new CryptoException("CMAC engine not ready");
        }
        if (chainValue != null) {
            cmacEngine.update(chainValue, 0, chainValue.length);
        }
        cmacEngine.update(frame, 0, length);
    }
}
