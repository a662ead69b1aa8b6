package com.google.android.gms.internal.firebase_auth_api;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the "add screenshot" layout: its root (held as root and zza) and its image (zze).
 */
public final class zzwv {
  @NonNull
  public final Object root;

  @NonNull
  public final Object zza;

  @NonNull
  public final Object zze;

  public zzwv(@NonNull View root, @NonNull ImageView zze) {
    this.root = root;
    this.zza = root;
    this.zze = zze;
  }

  @NonNull
  public static zzwv bind(@NonNull View rootView) {
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.add_screenshot_image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.add_screenshot_image)));
    }
    return new zzwv(rootView, image);
  }
}
