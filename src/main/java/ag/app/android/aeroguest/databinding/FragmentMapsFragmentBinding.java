package ag.app.android.aeroguest.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binds only the root FragmentContainerView. No child views are referenced.
 */
public final class FragmentMapsFragmentBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentMapsFragmentBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }
}
