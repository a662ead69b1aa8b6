package com.google.android.play.core.assetpacks;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of a facility list item: its root layout (zza) and its text (zzb).
 */
public final class zzeh {
  @NonNull
  public final Object zza;

  @NonNull
  public final Object zzb;

  public zzeh(@NonNull View zza, @NonNull TextView zzb) {
    this.zza = zza;
    this.zzb = zzb;
  }

  /**
   * Inflates the item into the parent's layout parameters without attaching it.
   */
  @NonNull
  public static zzeh inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.facility_item, parent, false);
    TextView text = ViewBindings.findChildViewById(root, R.id.facility_item_text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.facility_item_text)));
    }
    return new zzeh(root, text);
  }
}
