/*
 * Binds the payment result layout. inflate creates the view tree and hands it to bind, which finds
 * five child views by id in a fixed order and wraps them together with the root. bind can also be
 * called on its own with a tree inflated elsewhere. A missing view stops the search and throws a
 * NullPointerException naming that view's resource, so a partly filled binding is never returned.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PaymentResultLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton paymentResultButton;

  @NonNull
  public final TextView paymentResultDescription;

  @NonNull
  public final ImageView paymentResultImage;

  @NonNull
  public final LinearLayoutCompat paymentResultImageContainer;

  @NonNull
  public final TextView paymentResultTitle;

  public PaymentResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton paymentResultButton, @NonNull TextView paymentResultDescription,
      @NonNull ImageView paymentResultImage,
      @NonNull LinearLayoutCompat paymentResultImageContainer,
      @NonNull TextView paymentResultTitle) {
    this.rootView = rootView;
    this.paymentResultButton = paymentResultButton;
    this.paymentResultDescription = paymentResultDescription;
    this.paymentResultImage = paymentResultImage;
    this.paymentResultImageContainer = paymentResultImageContainer;
    this.paymentResultTitle = paymentResultTitle;
  }

  @NonNull
  public static PaymentResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a break leaves id naming the view that was
    // not found. The return inside the block is the only way out on success.
    missingId: {
      id = R.id.payment_result_button;
      AgButton paymentResultButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultButton == null) {
        break missingId;
      }
      id = R.id.payment_result_description;
      TextView paymentResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultDescription == null) {
        break missingId;
      }
      id = R.id.payment_result_image;
      ImageView paymentResultImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultImage == null) {
        break missingId;
      }
      id = R.id.payment_result_image_container;
      LinearLayoutCompat paymentResultImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultImageContainer == null) {
        break missingId;
      }
      id = R.id.payment_result_title;
      TextView paymentResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new PaymentResultLayoutBinding((ConstraintLayout) rootView, paymentResultButton, paymentResultDescription, paymentResultImage, paymentResultImageContainer, paymentResultTitle);
    }
    // This line is reached only after a break. For example, if payment_result_image is absent, the
    // button and description were already found, id holds payment_result_image, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so parent only lends layout parameters, and the
    // returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.payment_result_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
