package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the payment layout (the bill's summary: dates, items, VAT and total). */
public final class PaymentLayoutBinding {
  @NonNull public final TextView bookingSummaryText;

  @NonNull public final AGDivider cardBottomDivider;

  @NonNull public final ConstraintLayout cardLayout;

  @NonNull public final AGDivider cardTopDivider;

  @NonNull public final AGDivider checkInDivider;

  @NonNull public final CheckInOutText checkinCheckout;

  @NonNull public final AGDivider creditCardAuthDivider;

  @NonNull public final CreditCardAuthorizationInformationItem creditCardAuthItem;

  @NonNull public final AGDivider paymentDetailItemsDivider;

  @NonNull public final LinearLayout paymentDetailItemsLayout;

  @NonNull public final TextView paymentDetailTitle;

  @NonNull public final LinearLayout paymentsLayout;

  @NonNull public final LinearLayout totalPriceContainer;

  @NonNull public final TextView totalPriceContent;

  @NonNull public final TextView totalPriceText;

  @NonNull public final TextView vatContent;

  @NonNull public final LinearLayout vatLayout;

  @NonNull public final TextView vatText;

  public PaymentLayoutBinding(@NonNull TextView bookingSummaryText, @NonNull AGDivider cardBottomDivider,
      @NonNull ConstraintLayout cardLayout, @NonNull AGDivider cardTopDivider, @NonNull AGDivider checkInDivider,
      @NonNull CheckInOutText checkinCheckout, @NonNull AGDivider creditCardAuthDivider,
      @NonNull CreditCardAuthorizationInformationItem creditCardAuthItem, @NonNull AGDivider paymentDetailItemsDivider,
      @NonNull LinearLayout paymentDetailItemsLayout, @NonNull TextView paymentDetailTitle,
      @NonNull LinearLayout paymentsLayout, @NonNull LinearLayout totalPriceContainer,
      @NonNull TextView totalPriceContent, @NonNull TextView totalPriceText, @NonNull TextView vatContent,
      @NonNull LinearLayout vatLayout, @NonNull TextView vatText) {
    this.bookingSummaryText = bookingSummaryText;
    this.cardBottomDivider = cardBottomDivider;
    this.cardLayout = cardLayout;
    this.cardTopDivider = cardTopDivider;
    this.checkInDivider = checkInDivider;
    this.checkinCheckout = checkinCheckout;
    this.creditCardAuthDivider = creditCardAuthDivider;
    this.creditCardAuthItem = creditCardAuthItem;
    this.paymentDetailItemsDivider = paymentDetailItemsDivider;
    this.paymentDetailItemsLayout = paymentDetailItemsLayout;
    this.paymentDetailTitle = paymentDetailTitle;
    this.paymentsLayout = paymentsLayout;
    this.totalPriceContainer = totalPriceContainer;
    this.totalPriceContent = totalPriceContent;
    this.totalPriceText = totalPriceText;
    this.vatContent = vatContent;
    this.vatLayout = vatLayout;
    this.vatText = vatText;
  }
}
