package com.google.firebase.auth.internal;

/**
 * Binding of the room key screen's app bar layout.
 */
public final class zzk {
}
