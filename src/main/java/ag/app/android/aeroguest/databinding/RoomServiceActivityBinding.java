package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.UnderlinedItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Room service activity layout. */
public final class RoomServiceActivityBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NavBar navBar;

  @NonNull public final TextView roomServiceActivityHeader;

  @NonNull public final TextView roomServiceActivityDescription;

  @NonNull public final UnderlinedItem orderMore;

  @NonNull public final UnderlinedItem seeOrders;

  @NonNull public final FrameLayout frameLayout;

  public RoomServiceActivityBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar navBar, @NonNull TextView roomServiceActivityHeader, @NonNull TextView roomServiceActivityDescription, @NonNull UnderlinedItem orderMore, @NonNull UnderlinedItem seeOrders, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.roomServiceActivityHeader = roomServiceActivityHeader;
    this.roomServiceActivityDescription = roomServiceActivityDescription;
    this.orderMore = orderMore;
    this.seeOrders = seeOrders;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.room_service_activity_header;
      TextView roomServiceActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceActivityHeader == null) {
        break missingId;
      }
      id = R.id.room_service_activity_description;
      TextView roomServiceActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceActivityDescription == null) {
        break missingId;
      }
      id = R.id.order_more;
      UnderlinedItem orderMore = ViewBindings.findChildViewById(rootView, id);
      if (orderMore == null) {
        break missingId;
      }
      id = R.id.see_orders;
      UnderlinedItem seeOrders = ViewBindings.findChildViewById(rootView, id);
      if (seeOrders == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new RoomServiceActivityBinding((ConstraintLayout) rootView, navBar, roomServiceActivityHeader, roomServiceActivityDescription, orderMore, seeOrders, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomServiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
