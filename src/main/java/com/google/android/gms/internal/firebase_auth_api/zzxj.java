package com.google.android.gms.internal.firebase_auth_api;

import androidx.annotation.NonNull;

/**
 * Binding of the image-with-text component: its root layout (zza), image (zzb) and text (zzc).
 */
public final class zzxj {
  @NonNull
  public final Object zza;

  @NonNull
  public final Object zzb;

  @NonNull
  public final Object zzc;

  public zzxj(@NonNull Object zza, @NonNull Object zzb, @NonNull Object zzc) {
    this.zza = zza;
    this.zzb = zzb;
    this.zzc = zzc;
  }
}
