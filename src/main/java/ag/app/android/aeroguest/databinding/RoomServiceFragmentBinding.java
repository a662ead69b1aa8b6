package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.UnderlinedItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Room service fragment layout. */
public final class RoomServiceFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NavBar navBar;

  @NonNull public final UnderlinedItem whereWhen;

  @NonNull public final RecyclerView menuList;

  @NonNull public final LinearLayout cartLayout;

  @NonNull public final AgButton orderButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final FrameLayout paymentContainer;

  public RoomServiceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar navBar, @NonNull UnderlinedItem whereWhen, @NonNull RecyclerView menuList, @NonNull LinearLayout cartLayout, @NonNull AgButton orderButton, @NonNull ProgressBar progressBar, @NonNull FrameLayout paymentContainer) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.whereWhen = whereWhen;
    this.menuList = menuList;
    this.cartLayout = cartLayout;
    this.orderButton = orderButton;
    this.progressBar = progressBar;
    this.paymentContainer = paymentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.where_when;
      UnderlinedItem whereWhen = ViewBindings.findChildViewById(rootView, id);
      if (whereWhen == null) {
        break missingId;
      }
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }
      id = R.id.cart_layout;
      LinearLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }
      id = R.id.order_button;
      AgButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.payment_container;
      FrameLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      return new RoomServiceFragmentBinding((ConstraintLayout) rootView, navBar, whereWhen, menuList, cartLayout, orderButton, progressBar, paymentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
