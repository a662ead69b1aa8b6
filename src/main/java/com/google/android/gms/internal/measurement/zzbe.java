package com.google.android.gms.internal.measurement;

/**
 * Binding of the floating button's close button.
 */
public final class zzbe {
}
