package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

public final class TripsEasterEggLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public TripsEasterEggLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsEasterEggLayoutBinding bind(@NonNull View rootView) {
    return new TripsEasterEggLayoutBinding((LinearLayout) rootView);
  }

  @NonNull
  public static TripsEasterEggLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.trips_easter_egg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
