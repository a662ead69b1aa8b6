package ag.app.android.aeroguest.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the key screen's "unlocking door" state: its root layout (which mRecyclerView also
 * holds) and the turning key image (mScrollEventAdapter). The app's own class under this name;
 * ViewPager2's FakeDrag is another class.
 */
public final class FakeDrag {
  @NonNull
  private final View rootView;

  @NonNull
  public final Object mScrollEventAdapter;

  @NonNull
  public final Object mRecyclerView;

  public FakeDrag(@NonNull View rootView, @NonNull Object mScrollEventAdapter, @NonNull Object mRecyclerView) {
    this.rootView = rootView;
    this.mScrollEventAdapter = mScrollEventAdapter;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
