package com.telmerex.mobile.sdk.keystore;

import com.telmerex.mobile.sdk.crypto.CryptoEngine;
import com.telmerex.mobile.sdk.crypto.CryptoException;
import com.telmerex.mobile.sdk.migration.MigrationContext;
import com.telmerex.mobile.sdk.migration.MigrationException;
import com.telmerex.mobile.sdk.model.ProtectionType;
import com.telmerex.mobile.sdk.model.RecordData;

import java.security.SecureRandom;

/**
 * Shared key handling for MigrationContext, with getStoredKey supplied by subclasses.
 * initCryptoHelper must run before any method that uses cryptoHelper.
 */
public abstract class AbstractCipherBase implements MigrationContext {

    public CryptoEngine cryptoHelper;
    public ProtectionType protectionLevel;

    /**
     * generates iv byte array with 16 elements
     * @return iv byte array
     */
    @Override
    public final byte[] generateIv() throws MigrationException {
        return generateRandomBytes(16);
    }

    /**
     * generates random bytes
     * @return length elements byte array
     */
    public final byte[] generateRandomBytes(int length) throws MigrationException {
        try {
            // Zero is rejected. A negative length passes this check, and new byte[] then throws
            // NegativeArraySizeException, which is not wrapped.
            if (length == 0)
            {
                throw new CryptoException("Wrong length");
            }
            byte[] randBytes = new byte[length];
            try {
                SecureRandom rand = new SecureRandom();
                rand.nextBytes(randBytes);
                return randBytes;
            } catch (Exception e) {
                throw new CryptoException("Error during random generator", e);
            }
        } catch (CryptoException e) {
            throw new MigrationException(e);
        }
    }

    /**
     * Created a sessionTag from iv and storedKey.
     * encrypts enc_data from recordData
     */
    @Override
    public void encryptMessage(int keyId, RecordData recordData) throws MigrationException {
        try {
            byte[] sessionTag = this.deriveSessionTag(keyId, recordData);
            // The record's data is replaced in place. decryptMessage reverses it by deriving the
            // same tag from the same IV and stored key.
            byte[] encData = cryptoHelper.encrypt(recordData.getData(), sessionTag, recordData.getAad());
            recordData.setData(encData);
        } catch (CryptoException e) {
            throw new MigrationException(e);
        }
    }

    /**
     * creates sessionTag from iv and storedKey
     * @return sessionTag
     */
    public final byte[] deriveSessionTag(int keyId, RecordData recordData) throws MigrationException {
        try {
            // data = iv || ae_dek
            byte[] iv = recordData.getIv();
            byte[] ae_dek = this.getStoredKey(keyId);
            // Example: a 16-byte IV and a 32-byte key give 48 bytes, which are hashed and cut to
            // the first 16. Both sides must use the same keyId and IV, or the tags differ.
            byte[] data = new byte[iv.length + ae_dek.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(ae_dek, 0, data,
                    iv.length, ae_dek.length);
            // get hash from data
            byte[] Hash = cryptoHelper.hash(data);

            // Truncate hash to 128 bit (16 byte)
            byte[] sessionTag = new byte[16];
            // The hash output must be at least 16 bytes long.
            System.arraycopy(Hash, 0, sessionTag, 0, 16);
            return sessionTag;
        } catch (CryptoException e) {
            throw new MigrationException(e);
        }
    }

    /**
     * initializes crypto helper
     */
    public final void initCryptoHelper() throws MigrationException {
        // initialize the crypto class
        try {
            cryptoHelper = new CryptoEngine();
        } catch (Exception e) {
            throw new MigrationException(e);
        }
    }

    /**
     * Generate sessionTag
     * Decrypts aesData from recordData
     * Sets decrypted data to recordData
     */
    @Override
    public void decryptMessage(int keyId, RecordData recordData) throws MigrationException {
        try {
            byte[] sessionTag = this.deriveSessionTag(keyId, recordData);
            byte[] encData = recordData.getData();

            byte[] aadData = recordData.getAad();
            byte[] decData = cryptoHelper.decryptWithKey(encData, sessionTag, aadData);

            recordData.setData(decData);
        } catch (CryptoException e) {
            throw new MigrationException(e);
        }
    }

    /**
     * Hashes data
     * @return hashed data
     */
    @Override
    public final byte[] hashData(byte[] message) throws MigrationException {
        try {
            // Unlike the other methods here, any exception is wrapped, not only CryptoException.
            return cryptoHelper.hash(message);
        } catch (Exception e) {
            throw new MigrationException(e);
        }
    }

    /**
     * gets key data stored for key id
     * @return key data stored for key id
     */
    public abstract byte[] getStoredKey(int keyId) throws MigrationException;
}
