/*
 * Wraps the fragment_maps_fragment layout, whose root is a FragmentContainerView with no other
 * bound views, so bind only casts the root and inflate builds the tree and then delegates to bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentMapsFragmentBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentMapsFragmentBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMapsFragmentBinding bind(@NonNull View rootView) {
    return new FragmentMapsFragmentBinding((FragmentContainerView) rootView);
  }

  @NonNull
  public static FragmentMapsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
