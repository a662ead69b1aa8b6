package com.brivono.fs.trframework;

/** Where a key session finds the credentials of the signed-in user. */
public final class KeyManager {
    public static final CredentialStore current = new CredentialStore();
}
