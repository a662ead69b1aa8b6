package com.google.android.gms.internal.firebase_auth_api;

import com.brivono.fs.trframework.AesCtrHmacAeadKey;

import java.security.GeneralSecurityException;

/**
 * Turns a serialized key into a key.
 */
public interface zzjg {

    AesCtrHmacAeadKey zza(zzkv serialization) throws GeneralSecurityException;
}
