package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** A view binding for the Choose key fragment layout layout. */
public final class ChooseKeyFragmentLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar sheetNavBar;

  @NonNull public final LinearLayout keyLayout;

  @NonNull public final FrameLayout frameLayout;

  public ChooseKeyFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar sheetNavBar, @NonNull LinearLayout keyLayout, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.keyLayout = keyLayout;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseKeyFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.key_layout;
      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new ChooseKeyFragmentLayoutBinding((LinearLayout) rootView, sheetNavBar, keyLayout, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseKeyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_key_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
