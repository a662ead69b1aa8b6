package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a payment method choice: its title and the card with the method.
 */
public final class PaymentSelectorItemLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final TextView topTextView;

  public PaymentSelectorItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cardLayout, @NonNull LinearLayout paymentMethodLayout, @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.topTextView = topTextView;
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }
      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      return new PaymentSelectorItemLayoutBinding((ConstraintLayout) rootView, cardLayout, paymentMethodLayout, topTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
