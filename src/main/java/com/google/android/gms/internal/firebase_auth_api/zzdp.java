package com.google.android.gms.internal.firebase_auth_api;

/**
 * The access to secret key material that a key parser reads before it parses.
 */
public final class zzdp {

    public static final zzdp zzc = new zzdp();

    private zzdp() {
    }
}
