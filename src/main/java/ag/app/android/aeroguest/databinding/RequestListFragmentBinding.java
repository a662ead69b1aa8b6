package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed view references for the request list screen. Unlike the row bindings it has no inflate or
 * bind method, so callers must pass views they have already found.
 */
public final class RequestListFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AgRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public RequestListFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull AgRecyclerView recyclerView,
                                     @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }
}
