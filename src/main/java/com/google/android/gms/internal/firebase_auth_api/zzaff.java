package com.google.android.gms.internal.firebase_auth_api;

/**
 * An immutable string of bytes.
 */
public final class zzaff {

    private final byte[] bytes;

    public zzaff(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The byte at the index. */
    public byte zza(int index) {
        return bytes[index];
    }

    /** The number of bytes. */
    public int zzd() {
        return bytes.length;
    }

    /** A copy of the bytes. */
    public byte[] zzq() {
        return bytes.clone();
    }
}
