package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.CreditCardItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/** A view binding for the Room service payment fragment layout. */
public final class RoomServicePaymentFragmentBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final TextView orderTitle;

  @NonNull public final LinearLayout itemsLayout;

  @NonNull public final TextView totalPrice;

  @NonNull public final CreditCardItem paymentCard;

  @NonNull public final TextView billingAddress;

  @NonNull public final TextView confirmedText;

  @NonNull public final AgButton placeOrderButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final FrameLayout payFrame;

  public RoomServicePaymentFragmentBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView orderTitle, @NonNull LinearLayout itemsLayout, @NonNull TextView totalPrice, @NonNull CreditCardItem paymentCard, @NonNull TextView billingAddress, @NonNull TextView confirmedText, @NonNull AgButton placeOrderButton, @NonNull ProgressBar progressBar, @NonNull FrameLayout payFrame) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.orderTitle = orderTitle;
    this.itemsLayout = itemsLayout;
    this.totalPrice = totalPrice;
    this.paymentCard = paymentCard;
    this.billingAddress = billingAddress;
    this.confirmedText = confirmedText;
    this.placeOrderButton = placeOrderButton;
    this.progressBar = progressBar;
    this.payFrame = payFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServicePaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }
      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }
      id = R.id.payment_card;
      CreditCardItem paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }
      id = R.id.billing_address;
      TextView billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }
      id = R.id.confirmed_text;
      TextView confirmedText = ViewBindings.findChildViewById(rootView, id);
      if (confirmedText == null) {
        break missingId;
      }
      id = R.id.place_order_button;
      AgButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.pay_frame;
      FrameLayout payFrame = ViewBindings.findChildViewById(rootView, id);
      if (payFrame == null) {
        break missingId;
      }

      return new RoomServicePaymentFragmentBinding((FrameLayout) rootView, scrollView, orderTitle, itemsLayout, totalPrice, paymentCard, billingAddress, confirmedText, placeOrderButton, progressBar, payFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomServicePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_service_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
