package com.telmerex.mobile.sdk.migration;

import com.telmerex.mobile.sdk.model.ProtectionType;
import com.telmerex.mobile.sdk.model.RecordData;

/** The keys and ciphers that stored records are protected with, used when storage is migrated. */
public interface MigrationContext {
    void initialize(ProtectionType protectionType) throws MigrationException;

    byte[] generateIv() throws MigrationException;

    void encryptMessage(int keyId, RecordData recordData) throws MigrationException;

    void decryptMessage(int keyId, RecordData recordData) throws MigrationException;

    byte[] hashData(byte[] message) throws MigrationException;

    byte[] encryptKeyData(int keyId, byte[] iv) throws MigrationException;

    void decryptKeyData(int keyId, byte[] encryptedKey, byte[] iv) throws MigrationException;

    byte[] getStoredKey(int keyId) throws MigrationException;

    byte[] encryptUnsupported(int keyId, byte[] data, byte[] aad) throws MigrationException;

    void processUnsupported(int keyId, byte[] data, byte[] iv, byte[] tag) throws MigrationException;

    byte[] getUnsupportedKey() throws MigrationException;

    boolean isPersistent();

    boolean isExportable();
}
