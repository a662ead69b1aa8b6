package com.google.android.gms.internal.firebase_auth_api;

import com.brivono.fs.trframework.AesCtrHmacAeadKey;

/**
 * Builds an AES-CTR-HMAC AEAD key from its parameters, its AES and HMAC key bytes and its id
 * requirement.
 */
public final class zzcz {

    public zzdk zza;
    public byte[] zzb;
    public byte[] zzc;
    public Integer zzd;

    public AesCtrHmacAeadKey zze() {
        return new AesCtrHmacAeadKey(zza, zzb, zzc, zzd);
    }
}
