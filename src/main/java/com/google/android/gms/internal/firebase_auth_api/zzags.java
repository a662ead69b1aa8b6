package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

/**
 * Thrown when serialized message bytes are malformed.
 */
public class zzags extends IOException {

    public zzags(String message) {
        super(message);
    }
}
