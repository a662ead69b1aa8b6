/*
 * Binds a payment screen under a ConstraintLayout root. It holds a booking payment layout, a hotel
 * information block, a payment address item, a payment component layout and a pay button. inflate
 * builds R.layout.to_pay_fragment, attaches it to parent only when asked, and hands it to bind.
 * bind resolves the five ids in the order written and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first id that had no view.
 * getRoot returns the root given to bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.BookAStay.SecureCheckOut.BookingPaymentLayout;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.PaymentLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToPayFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A BookingPaymentLayout component, found by book_a_stay_layout. It is a different type from
   * paymentComponentLayout, which is a PaymentLayout.
   */
  @NonNull
  public final BookingPaymentLayout bookAStayLayout;

  @NonNull
  public final HotelInformationBlock informationLayout;

  @NonNull
  public final AgButton payBtn;

  /**
   * A PaymentAddressItem component, found by payment_address.
   */
  @NonNull
  public final PaymentAddressItem paymentAddress;

  @NonNull
  public final PaymentLayout paymentComponentLayout;

  /**
   * Each parameter has a distinct type, so a misordered call would fail to compile rather than
   * silently miswire views.
   */
  public ToPayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookingPaymentLayout bookAStayLayout,
      @NonNull HotelInformationBlock informationLayout, @NonNull AgButton payBtn,
      @NonNull PaymentAddressItem paymentAddress,
      @NonNull PaymentLayout paymentComponentLayout) {
    this.rootView = rootView;
    this.bookAStayLayout = bookAStayLayout;
    this.informationLayout = informationLayout;
    this.payBtn = payBtn;
    this.paymentAddress = paymentAddress;
    this.paymentComponentLayout = paymentComponentLayout;
  }

  @NonNull
  public static ToPayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_a_stay_layout;
      BookingPaymentLayout bookAStayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayLayout == null) {
        break missingId;
      }
      id = R.id.information_layout;
      HotelInformationBlock informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }
      id = R.id.pay_btn;
      AgButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }
      id = R.id.payment_address;
      PaymentAddressItem paymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddress == null) {
        break missingId;
      }
      id = R.id.payment_component_layout;
      PaymentLayout paymentComponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponentLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all five lookups succeed.
      return new ToPayFragmentBinding((ConstraintLayout) rootView, bookAStayLayout, informationLayout, payBtn, paymentAddress, paymentComponentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.to_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing child throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
