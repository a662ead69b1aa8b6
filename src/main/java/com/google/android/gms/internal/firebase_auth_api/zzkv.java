package com.google.android.gms.internal.firebase_auth_api;

/**
 * A key in its serialized form, as a key parser takes it.
 */
public interface zzkv {
}
