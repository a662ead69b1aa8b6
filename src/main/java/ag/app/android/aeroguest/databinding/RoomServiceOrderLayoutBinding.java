package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Room service order layout layout. */
public final class RoomServiceOrderLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView orderHeader;

  @NonNull public final TextView orderDeliveryHeader;

  @NonNull public final TextView timeLeft;

  @NonNull public final TextView timeRight;

  @NonNull public final TextView locationLeft;

  @NonNull public final TextView locationRight;

  @NonNull public final TextView statusLeft;

  @NonNull public final TextView statusRight;

  @NonNull public final LinearLayout itemsLayout;

  @NonNull public final LinearLayout paymentDetailItemsLayout;

  public RoomServiceOrderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderHeader, @NonNull TextView orderDeliveryHeader, @NonNull TextView timeLeft, @NonNull TextView timeRight, @NonNull TextView locationLeft, @NonNull TextView locationRight, @NonNull TextView statusLeft, @NonNull TextView statusRight, @NonNull LinearLayout itemsLayout, @NonNull LinearLayout paymentDetailItemsLayout) {
    this.rootView = rootView;
    this.orderHeader = orderHeader;
    this.orderDeliveryHeader = orderDeliveryHeader;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.locationLeft = locationLeft;
    this.locationRight = locationRight;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.itemsLayout = itemsLayout;
    this.paymentDetailItemsLayout = paymentDetailItemsLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_header;
      TextView orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }
      id = R.id.order_delivery_header;
      TextView orderDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryHeader == null) {
        break missingId;
      }
      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }
      id = R.id.time_right;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }
      id = R.id.location_left;
      TextView locationLeft = ViewBindings.findChildViewById(rootView, id);
      if (locationLeft == null) {
        break missingId;
      }
      id = R.id.location_right;
      TextView locationRight = ViewBindings.findChildViewById(rootView, id);
      if (locationRight == null) {
        break missingId;
      }
      id = R.id.status_left;
      TextView statusLeft = ViewBindings.findChildViewById(rootView, id);
      if (statusLeft == null) {
        break missingId;
      }
      id = R.id.status_right;
      TextView statusRight = ViewBindings.findChildViewById(rootView, id);
      if (statusRight == null) {
        break missingId;
      }
      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }
      id = R.id.payment_detail_items_layout;
      LinearLayout paymentDetailItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailItemsLayout == null) {
        break missingId;
      }

      return new RoomServiceOrderLayoutBinding((ConstraintLayout) rootView, orderHeader, orderDeliveryHeader, timeLeft, timeRight, locationLeft, locationRight, statusLeft, statusRight, itemsLayout, paymentDetailItemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
