package com.google.android.gms.internal.firebase_auth_api;

/**
 * How an AEAD key marks its ciphertexts (its variant).
 */
public enum zzdi {
    zza, zzb, zzc
}
