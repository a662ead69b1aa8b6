package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the key screen's "activate key" state: its root layout, which zza also holds.
 */
public final class zzws {
  @NonNull
  public final View rootView;

  @NonNull
  public final Object zza;

  public zzws(@NonNull View rootView, @NonNull Object zza) {
    this.rootView = rootView;
    this.zza = zza;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
