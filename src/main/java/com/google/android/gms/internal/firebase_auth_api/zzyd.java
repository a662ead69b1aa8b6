package com.google.android.gms.internal.firebase_auth_api;

import androidx.annotation.NonNull;

/**
 * Binding of the list's bottom item: its root layout (zza) and its buffer view (zzb).
 */
public final class zzyd {
  @NonNull
  public final Object zza;

  @NonNull
  public final Object zzb;

  public zzyd(@NonNull Object zza, @NonNull Object zzb) {
    this.zza = zza;
    this.zzb = zzb;
  }
}
