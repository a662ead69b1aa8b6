package ag.app.android.aeroguest.databinding;

import ag.app.android.aeroguest.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view binding for the divider layout: a single line.
 */
public final class AgDividerBinding {
  @NonNull
  public final View rootView;

  public AgDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AgDividerBinding bind(@NonNull View rootView) {
    return new AgDividerBinding(rootView);
  }

  @NonNull
  public static AgDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
