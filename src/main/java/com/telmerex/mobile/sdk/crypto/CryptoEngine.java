/*
 * Performs AES-CBC encryption and decryption with PKCS5 padding, and SHA-256 hashing, through
 * long-lived Cipher and MessageDigest objects. setKeyAndIv, encrypt and decryptWithKey all write
 * the shared keySpec and ivSpec and then initialise a cipher from them, so the key last given to
 * any of them is the one the next initEncryptCipher or initDecryptCipher uses. decrypt uses
 * whatever key and IV the decrypt cipher was last initialised with, so setKeyAndIv or
 * decryptWithKey must run before it. encrypt, decrypt, decryptWithKey and hash synchronise on lock
 * because these objects carry per-operation state.
 */
package com.telmerex.mobile.sdk.crypto;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoEngine {
    public Cipher decryptCipher;
    public Cipher encryptCipher;
    public MessageDigest instanceSha256;
    public IvParameterSpec ivSpec;
    public SecretKeySpec keySpec;
    public final Object lock = new Object();
    public byte[] iv = null;
    public byte[] key = null;
    private SecretKeySpec decryptKeySpec;
    private IvParameterSpec decryptIvSpec;

    public CryptoEngine() throws CryptoException {
        try {
            // Fails early if these transformations are not available on the device.
            Cipher.getInstance("AES/ECB/NoPadding");
            Cipher.getInstance("AES/CBC/NoPadding");
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.instanceSha256 = MessageDigest.getInstance("SHA-256");
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Error during Crypto Lib init", e);
        } catch (Exception e) {
            throw new CryptoException("Error during Crypto Lib init", e);
        }
    }

    public final void initEncryptCipher() throws Exception {
        // Re-inits with whatever keySpec and ivSpec currently hold.
        this.encryptCipher.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivSpec);
    }

    public final void initDecryptCipher() throws Exception {
        // Uses the current keySpec and ivSpec.
        this.decryptCipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
        // Snapshot of the specs this cipher was initialised with; decrypt re-initialises from
        // these after a failure, since encrypt may have replaced keySpec and ivSpec in the
        // meantime.
        this.decryptKeySpec = this.keySpec;
        this.decryptIvSpec = this.ivSpec;
    }

    public final void setKeyAndIv(byte[] ivBytes, byte[] keyBytes) throws CryptoException {
        // Copies are kept so that later changes to the caller's arrays do not alter the stored key
        // and IV; AES needs a 16, 24 or 32-byte key and CBC a 16-byte IV, else init throws and the
        // error is wrapped.
        this.iv = ivBytes.clone();
        this.key = keyBytes.clone();
        try {
            this.keySpec = new SecretKeySpec(this.key, "AES");
            this.ivSpec = new IvParameterSpec(this.iv);
            initDecryptCipher();
            initEncryptCipher();
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    public final byte[] encrypt(byte[] data, byte[] keyBytes, byte[] ivBytes) throws CryptoException {
        byte[] result;
        synchronized (this.lock) {
            try {
                this.ivSpec = new IvParameterSpec(ivBytes);
                this.keySpec = new SecretKeySpec(keyBytes, "AES");
                initEncryptCipher();
                // doFinal leaves the cipher ready for another message under the same key and IV;
                // with PKCS5 padding the output is rounded up to the next 16-byte block, e.g. 20
                // bytes give 32 and 16 bytes also give 32.
                result = this.encryptCipher.doFinal(data);
            } catch (Exception e) {
                try {
                    // Re-initialises from the specs just set so the cipher is usable for the next
                    // call; an error here is dropped and the original one is thrown.
                    initEncryptCipher();
                } catch (Exception unused) {
                }
                throw new CryptoException(e);
            }
        }
        return result;
    }

    public final byte[] decrypt(byte[] data) throws CryptoException {
        byte[] result;
        synchronized (this.lock) {
            try {
                result = this.decryptCipher.doFinal(data);
            } catch (Exception e) {
                try {
                    // Returns the cipher to the key and IV of its last successful
                    // initDecryptCipher, so bad input such as wrong padding does not leave it
                    // mid-operation.
                    this.decryptCipher.init(Cipher.DECRYPT_MODE, this.decryptKeySpec, this.decryptIvSpec);
                } catch (Exception unused) {
                }
                throw new CryptoException(e);
            }
        }
        return result;
    }

    public final byte[] decryptWithKey(byte[] data, byte[] keyBytes, byte[] ivBytes) throws CryptoException {
        byte[] result;
        synchronized (this.lock) {
            try {
                this.ivSpec = new IvParameterSpec(ivBytes);
                this.keySpec = new SecretKeySpec(keyBytes, "AES");
                initDecryptCipher();
                result = this.decryptCipher.doFinal(data);
            } catch (Exception e) {
                try {
                    initDecryptCipher();
                } catch (Exception unused) {
                }
                throw new CryptoException(e);
            }
        }
        return result;
    }

    public final byte[] hash(byte[] data) throws CryptoException {
        if (data == null) {
            throw new CryptoException("Data must not be null");
        }
        synchronized (this.lock) {
            this.instanceSha256.reset();
            return this.instanceSha256.digest(data);
        }
    }
}
