/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without padding. The transformation
 * string is built from the enum names, so both directions request "AES/CBC/NoPadding". Each call
 * creates a fresh Cipher, so no cipher state is shared between calls. Any GeneralSecurityException
 * is logged and rethrown as an unchecked IllegalStateException.
 */
package com.oblevex.justinmobile.obscured;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/NoPadding encryption and decryption helpers.
 */
public class AesCipher {
    @SuppressWarnings("unused")
    public enum CipherAlgorithm {
        AES,
        AESWrap,
        ARCFOUR,
        Blowfish,
        CCM,
        DES,
        DESede,
        DESedeWrap,
        ECIES,
        GCM,
        RC2,
        RC4,
        RC5,
        RSA
    }

    @SuppressWarnings("unused")
    public enum CipherMode {
        NONE,
        CBC,
        CFB,
        CTR,
        CTS,
        ECB,
        OFB,
        PCBC
    }

    @SuppressWarnings("unused")
    public enum CipherPadding {
        NoPadding,
        ISO10126Padding,
        PKCS1Padding,
        PKCS5Padding,
        SSL3Padding
    }

    /**
     * Sixteen bytes, matching the AES block size that a CBC IV must have; callers pass it (or
     * their own 16-byte IV) as the iv argument.
     */
    public static byte[] defaultIv = {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
                                (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF};
    public static byte[] decryptAes(byte[] toDecrypt, byte[] secHexKey, byte[] iv) {

        CipherPadding padding = CipherPadding.NoPadding;

        try {
            // With NoPadding, toDecrypt must be a whole number of 16-byte blocks; 32 bytes works,
            // but 30 bytes makes doFinal throw, which surfaces as IllegalStateException.
            Cipher cipher = Cipher.getInstance(String.format("%1$s/%2$s/%3$s", CipherAlgorithm.AES, "CBC", padding));

            // The key bytes are used as given; AES accepts only 16, 24 or 32 bytes, and any other
            // length fails in init.
            SecretKeySpec key = new SecretKeySpec(secHexKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            return cipher.doFinal(toDecrypt);
        } catch (GeneralSecurityException e) {
            TagNames.tagFor(AesCipher.class);
            new Logger().e("Unable to decrypt", e);
            // Callers get an unchecked exception with the security exception as its cause, so no
            // null or partial result is ever returned.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encryptAes(byte[] toEncrypt, byte[] secHexKey, byte[] iv) {
        CipherPadding padding = CipherPadding.NoPadding;

        try {
            String meth = String.format("%1$s/%2$s/%3$s", CipherAlgorithm.AES, "CBC", padding);

            Cipher cipher = Cipher.getInstance(meth);

            SecretKeySpec key = new SecretKeySpec(secHexKey, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

            // Output is exactly as long as toEncrypt because no padding block is added; input that
            // is not a multiple of 16 bytes fails here.
            return cipher.doFinal(toEncrypt);
        } catch (GeneralSecurityException e) {
            TagNames.tagFor(AesCipher.class);
            new Logger().e("Unable to encrypt", e);
            throw new IllegalStateException(e);
        }
    }
}
