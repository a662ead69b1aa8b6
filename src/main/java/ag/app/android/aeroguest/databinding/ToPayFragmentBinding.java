package ag.app.android.aeroguest.databinding;

import ag.app.android.view.BookAStay.SecureCheckOut.BookingPaymentLayout;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.PaymentLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the payment screen: booking payment layout, hotel information block, pay button, payment
 * address and payment component.
 */
public final class ToPayFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookingPaymentLayout bookAStayLayout;

  @NonNull
  public final HotelInformationBlock informationLayout;

  @NonNull
  public final AgButton payBtn;

  @NonNull
  public final PaymentAddressItem paymentAddress;

  @NonNull
  public final PaymentLayout paymentComponentLayout;

  /**
   * rootView is kept so callers can attach or return the whole layout. The remaining arguments
   * must follow this order.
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

}
