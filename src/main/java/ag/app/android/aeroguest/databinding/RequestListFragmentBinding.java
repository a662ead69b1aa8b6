/*
 * Binds the request list screen: a progress bar, a recycler view and a swipe-to-refresh container
 * under a `ConstraintLayout` root. `inflate` creates the view tree and may attach it, then hands
 * it to `bind`. `bind` finds the three children in order and throws with the resource name of the
 * first one missing.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

  /**
   * Works on any already-inflated tree whose root is a `ConstraintLayout`; each child is searched
   * by ID beneath `rootView`.
   */
  @NonNull
  public static RequestListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw after the block can report which view is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      AgRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a `ConstraintLayout`, otherwise
      // `ClassCastException` is thrown.
      return new RequestListFragmentBinding((ConstraintLayout) rootView, progressBar, recyclerView, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RequestListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached first, so `bind` runs on the bare tree whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.request_list_fragment, parent, false);
    // When `attachToParent` is true, `parent` must be non-null or `addView` fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
