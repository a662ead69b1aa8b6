package com.google.android.gms.internal.firebase_auth_api;

/**
 * The hash function of an HMAC key.
 */
public enum zzdh {
    zza, zzb, zzc, zzd, zze
}
