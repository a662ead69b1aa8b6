package com.google.android.gms.internal.firebase_auth_api;

/**
 * Builds the parameters of an AES-CTR-HMAC AEAD key; each field is set before {@link #zzf()}.
 */
public final class zzdg {

    public Integer zza;
    public Integer zzb;
    public Integer zzc;
    public zzdh zzd;
    public zzdi zze;

    public zzdk zzf() {
        return new zzdk(zza, zzb, zzc, zzd, zze);
    }
}
