package com.brivono.fs.trframework;

/** The stored secrets a key session needs, read from the framework's database. */
public final class CredentialStore {
    public byte[] getDecryptedKpinToken() {
        TRDatabase db = (TRDatabase) DatabaseHelper.instance;
        return db != null ? db.getDecryptedKpinToken() : null;
    }
}
