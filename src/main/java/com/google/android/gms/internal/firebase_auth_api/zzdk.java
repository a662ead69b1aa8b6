package com.google.android.gms.internal.firebase_auth_api;

/**
 * The parameters of an AES-CTR-HMAC AEAD key: the AES and HMAC key sizes and the tag size (in
 * bytes), the HMAC hash and the variant.
 */
public final class zzdk {

    public final int zza;
    public final int zzb;
    public final int zzc;
    public final zzdh zzd;
    public final zzdi zze;

    zzdk(int aesKeySize, int hmacKeySize, int tagSize, zzdh hashType, zzdi variant) {
        this.zza = aesKeySize;
        this.zzb = hmacKeySize;
        this.zzc = tagSize;
        this.zzd = hashType;
        this.zze = variant;
    }
}
