package com.telmerex.mobile.sdk.crypto;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** An AES-CMAC (RFC 4493) over the bytes given since it was made. */
public class MacResult {
    private final byte[] key;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public MacResult(byte[] key) {
        this.key = key.clone();
    }

    public void update(byte[] bytes, int offset, int length) {
        data.write(bytes, offset, length);
    }

    private static byte[] shiftXor(byte[] in) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xff) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    public byte[] doFinal() throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] k1 = shiftXor(aes.doFinal(new byte[16]));
        byte[] k2 = shiftXor(k1);
        byte[] msg = data.toByteArray();
        int blocks = Math.max(1, (msg.length + 15) / 16);
        boolean complete = msg.length > 0 && msg.length % 16 == 0;
        byte[] x = new byte[16];
        for (int b = 0; b < blocks; b++) {
            byte[] block = new byte[16];
            int len = Math.min(16, msg.length - b * 16);
            System.arraycopy(msg, b * 16, block, 0, Math.max(0, len));
            if (b == blocks - 1) {
                if (complete) {
                    for (int i = 0; i < 16; i++) block[i] ^= k1[i];
                } else {
                    block[Math.max(0, len)] = (byte) 0x80;
                    for (int i = 0; i < 16; i++) block[i] ^= k2[i];
                }
            }
            for (int i = 0; i < 16; i++) x[i] ^= block[i];
            x = aes.doFinal(x);
        }
        data.reset();
        return x;
    }
}
