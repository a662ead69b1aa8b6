package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A view binding for the Room service order list layout. */
public final class RoomServiceOrderListBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SwipeRefreshLayout swipeToRefresh;

  @NonNull public final RecyclerView list;

  @NonNull public final FrameLayout frameLayout;

  public RoomServiceOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RecyclerView list, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.list = list;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new RoomServiceOrderListBinding((ConstraintLayout) rootView, swipeToRefresh, list, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
