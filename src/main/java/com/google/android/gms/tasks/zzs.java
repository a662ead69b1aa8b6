package com.google.android.gms.tasks;

/**
 * Copies secret bytes, so that a key does not share its buffer with the input it was parsed from.
 */
public final class zzs {

    private zzs() {
    }

    public static byte[] zzb(byte[] bytes) {
        return bytes.clone();
    }
}
