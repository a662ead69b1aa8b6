package com.telmerex.mobile.sdk.keystore;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.SparseArray;

import com.telmerex.mobile.sdk.migration.MigrationException;
import com.telmerex.mobile.sdk.model.ProtectionType;

import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;

/**
 * Keystore cipher helper class
 * <p>
 * The cipher object is only working on API >= 23
 * </p>
 */
@TargetApi(Build.VERSION_CODES.M)
public class KeyStoreCipher extends AbstractCipherBase
{
    /**
     * Static, so every instance shares one AndroidKeyStore handle. It stays null until
     * loadKeyStore runs, and the key methods below rely on that having happened.
     */
    public static KeyStore keyStore;
    /**
     * Maps keyId to plaintext key bytes. A put with an existing keyId replaces the earlier entry.
     */
    public SparseArray<byte[]> storedKeys = new SparseArray<>();
    public SecretKey secretKey;
    public Cipher cipher;

    /**
     * Creates a key
     * @param delete if true the key is deleted again after the check
     * @return true if the key is hardware backed
     */
    public final boolean createKey(String keyAlias, boolean delete)
    {
        boolean isHW = false;

        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            // Randomized encryption is turned off so that encryptKeyData can pass its own IV in
            // ENCRYPT_MODE, which the keystore otherwise refuses. The parameters match
            // createStrongBoxKey except for StrongBox.
            keyGen.init(new KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_DECRYPT |KeyProperties.PURPOSE_ENCRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setKeySize(256)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            keyGen.generateKey();
            // The check must run before the optional delete, because the entry can no longer be
            // read afterwards. If it fails, its RuntimeException is caught below and false is
            // returned.
            isHW = isKeyHardwareBacked(keyAlias);
            if(delete) {
                try {
                    keyStore.deleteEntry(keyAlias);
                } catch (KeyStoreException e) {
                    throw new MigrationException(e);
                }
            }

        } catch (Exception ex) {
            // errors are ignored, the result determined so far is returned
        }
        return isHW;
    }

    /**
     * Return true if the key is hardware backed
     */
    public final boolean isKeyHardwareBacked(String keyAlias)
    {
        try {
            // The entry is read with no protection parameter. A missing alias or a non-secret
            // entry ends in the RuntimeException below, and the cause is dropped.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            SecretKeyFactory factory = SecretKeyFactory.getInstance(secretKey.getAlgorithm(), "AndroidKeyStore");
            KeyInfo keyInfo = (KeyInfo) factory.getKeySpec(secretKey, KeyInfo.class);
            return keyInfo.isInsideSecureHardware();
        } catch (Exception e) {
            throw new RuntimeException("Invalid key");
        }
    }

    /**
     * Loads the keystore if not already loaded
     */
    public final void loadKeyStore() throws MigrationException {
        // load the keystore if not already loaded
        if(keyStore == null) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // AndroidKeyStore takes no stream or password, so load(null) is its whole
                // initialisation. Once set, keyStore is never reloaded by this class.
                keyStore.load(null);
            } catch (Exception e) {
                throw new MigrationException(e);
            }
        }
    }

    /**
     * Creates a strong box key if API >= 28
     * @param delete if true the key is deleted again after the check
     * @return true if the key is hardware backed
     */
    public final boolean createStrongBoxKey(String keyAlias, boolean delete)
    {
        boolean strongKey = false;

        // Below API 28 no key is generated and false is returned, so HW_PROTECTION initialisation
        // fails on older devices.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
                KeyGenerator keyGen = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");
                // A device without StrongBox fails here. The exception is swallowed and false is
                // returned.
                keyGen.init(new KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_DECRYPT |KeyProperties.PURPOSE_ENCRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setKeySize(256)
                        .setRandomizedEncryptionRequired(false)
                        .setIsStrongBoxBacked(true)
                        .build());
                keyGen.generateKey();
                strongKey = isKeyHardwareBacked(keyAlias);
                if(delete) {
                    try {
                        keyStore.deleteEntry(keyAlias);
                    } catch (KeyStoreException e) {
                        throw new MigrationException(e);
                    }
                }
            }
            catch (Exception ex) {
                // errors are ignored, the result determined so far is returned
            }
        }

        return strongKey;
    }

    /**
     * Not implemented
     */
    @Override
    public final byte[] encryptUnsupported(int keyId, byte[] data, byte[] aad) throws MigrationException {
        throw new MigrationException("Not Implemented");
    }

    /**
     * generates key data and encrypts it
     * @return encrypted key data
     */
    @Override
    public final byte[] encryptKeyData(int keyId, byte[] iv) throws MigrationException {
        // 32 random bytes form a 256-bit data key. It is stored before encryption, so it stays in
        // storedKeys even if the cipher step fails.
        byte[] keyData = generateRandomBytes(32);
        storedKeys.put(keyId, keyData);
        try {
            // The iv must be 16 bytes for AES-CBC. initialize must have run first so that cipher
            // and secretKey are set.
            IvParameterSpec spec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
            return cipher.doFinal(keyData);
        } catch (Exception e) {
            throw new MigrationException(e);
        }
    }

    /**
     * Initializes the keystore
     */
    @Override
    public final void initialize(ProtectionType protectionType) throws MigrationException {
        // Any failure, including the MigrationExceptions thrown inside this block, reaches the
        // caller wrapped as "Error initializing".
        try {
            initCryptoHelper();
            String keyAlias = getKeyAlias(protectionType);
            this.protectionLevel = protectionType;
            // load the keystore if not already loaded
            loadKeyStore();
            // check if key exist
            if(!keyStore.containsAlias(keyAlias)) {
                // An existing key is reused as it is, and its hardware backing is not checked
                // again.
                boolean succ = false;
                // Any other protection type leaves succ false and ends in the error below.
                switch (protectionType) {
                    case HW_PROTECTION:
                        // Android P
                        succ = createStrongBoxKey(keyAlias, false);
                        break;
                    case SW_PROTECTION:
                        succ = createKey(keyAlias, false);
                        break;
                }
                if (!succ) {
                    throw new MigrationException("Error during init");
                }
            }

            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
            if(secretKeyEntry == null) {
                throw new MigrationException("Error during init");
            }
            secretKey = secretKeyEntry.getSecretKey();

            // cipher mode is not important, can be set during the init call
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        } catch (Exception e) {
            throw new MigrationException("Error initializing", e);
        }
    }

    /**
     * Decrypts encAeDekBA and stores it under keyId
     */
    @Override
    public final void decryptKeyData(int keyId, byte[] encAeDekBA, byte[] iv) throws MigrationException {
        byte[] decData;
        try {
            IvParameterSpec spec = new IvParameterSpec(iv);
            // set aes key and cipher
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            // The result is stored only after doFinal succeeds. On failure an earlier entry for
            // keyId is left untouched.
            decData = cipher.doFinal(encAeDekBA);

        } catch (Exception e) {
            throw new MigrationException(e);
        }
        storedKeys.put(keyId, decData);
    }

    /**
     * Not implemented
     */
    @Override
    public final byte[] getUnsupportedKey() throws MigrationException {
        throw new MigrationException("Not Implemented");
    }

    /**
     * Returns the key alias depending on protection type
     */
    public final String getKeyAlias(ProtectionType protectionType) throws MigrationException {
        switch (protectionType) {
            case SW_PROTECTION:
                switch (0){
                    case 1:
                        return "ACQDE";
                    case 2:
                        return "SGDKB";
                    default:
                        throw new MigrationException("Error");
                }
            case HW_PROTECTION:
                switch (0){
                    case 1:
                        return "EHZPC";
                    case 2:
                        return "MTXEJ";
                    default:
                        throw new MigrationException("Error");
                }
            default:
                throw new MigrationException("Error");
        }
    }

    /**
     * Returns the stored keyData depending on keyId
     */
    @Override
    public final byte[] getStoredKey(int keyId) throws MigrationException {
        // SparseArray returns null for an absent keyId, which is turned into an exception. The
        // stored array itself is returned, not a copy.
        byte[] keyData = storedKeys.get(keyId);
        if(keyData == null) {
            throw new MigrationException("Error");
        }
        return keyData;
    }

    /**
     * Not implemented
     */
    @Override
    public final void processUnsupported(int keyId, byte[] data, byte[] iv, byte[] tag) throws MigrationException {

        throw new MigrationException("Not Implemented");
    }

    /**
     * @return true
     */
    @Override
    public final boolean isPersistent() {
        return true;
    }

    /**
     * keyStore is not exportable
     * @return false
     */
    @Override
    public final boolean isExportable() {
        return false;
    }
}
