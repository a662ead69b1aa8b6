package com.telmerex.mobile.sdk.plugin;

import com.telmerex.mobile.sdk.model.RecordData;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Plugin records encrypted with AES-GCM under a key that the Android key store keeps; the
 * record's extra data holds the IV.
 */
public class EncryptedPluginCodec extends PlainPluginCodec {
    private static final String KEY_ALIAS = "telmerex_plugin_db";

    private static SecretKey key() throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        if (!store.containsAlias(KEY_ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) store.getKey(KEY_ALIAS, null);
    }

    @Override
    public String getTableName(TableId id) throws DatabaseException {
        return id == TableId.TABLE_PLUGIN_CONFIG ? "plugin_config_enc" : "plugin_files_enc";
    }

    @Override
    public void encrypt(RecordData data) throws DatabaseException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            data.setData(cipher.doFinal(data.getData()));
            data.setExtra(cipher.getIV());
        } catch (Exception e) {
            throw new DatabaseException("Record not encrypted", e);
        }
    }

    @Override
    public void decrypt(RecordData data) throws DatabaseException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data.getExtra()));
            data.setData(cipher.doFinal(data.getData()));
        } catch (Exception e) {
            throw new DatabaseException("Record not decrypted", e);
        }
    }
}
