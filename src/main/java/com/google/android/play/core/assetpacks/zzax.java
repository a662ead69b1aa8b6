package com.google.android.play.core.assetpacks;

import androidx.annotation.NonNull;

/**
 * Binding of a card list item: its root layout (zza), the card front's binding (zzb) and the
 * "edit card" text (zzc).
 */
public final class zzax {
  @NonNull
  public final Object zza;

  @NonNull
  public final Object zzb;

  @NonNull
  public final Object zzc;

  public zzax(@NonNull Object zza, @NonNull Object zzb, @NonNull Object zzc) {
    this.zza = zza;
    this.zzb = zzb;
    this.zzc = zzc;
  }
}
