package com.google.android.gms.internal.measurement;

import ag.app.android.aeroguest.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the floating button's close button.
 */
public final class zzbe {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeImage;

  public zzbe(@NonNull View rootView, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
  }

  @NonNull
  public static zzbe bind(@NonNull View rootView) {
    ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
    if (closeImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.close_image)));
    }
    return new zzbe(rootView, closeImage);
  }
}
