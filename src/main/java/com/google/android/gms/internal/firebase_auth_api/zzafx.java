package com.google.android.gms.internal.firebase_auth_api;

/**
 * Options for parsing a serialized message; {@link #zza} is the one with no extensions.
 */
public final class zzafx {

    public static final zzafx zza = new zzafx();

    private zzafx() {
    }
}
