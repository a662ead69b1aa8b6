package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.CheckInOutText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;

/** A view binding for the Receipt layout layout. */
public final class ReceiptLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout receiptOverallLayout;

  @NonNull public final LottieAnimationView lottieDoneView;

  @NonNull public final ImageView payOnArrivalImage;

  @NonNull public final TextView completeText;

  @NonNull public final ImageView receiptLogo;

  @NonNull public final TextView name;

  @NonNull public final TextView streetname;

  @NonNull public final TextView zipcode;

  @NonNull public final TextView country;

  @NonNull public final TextView phoneNumber;

  @NonNull public final CheckInOutText checkinCheckout;

  @NonNull public final TextView specialRequest;

  @NonNull public final LinearLayout paidItemsLayout;

  @NonNull public final LinearLayout vatLayout;

  @NonNull public final TextView vatAmount;

  @NonNull public final TextView totalAmountText;

  @NonNull public final TextView totalAmountContent;

  @NonNull public final LinearLayout localPriceLayout;

  @NonNull public final TextView totalPriceLocalPrice;

  @NonNull public final TextView receiptTotalAmount;

  @NonNull public final TextView paymentType;

  @NonNull public final TextView receiptId;

  @NonNull public final TextView receiptDate;

  @NonNull public final LinearLayout disclaimer;

  @NonNull public final TextView disclaimerHeader;

  @NonNull public final TextView disclaimerContent;

  public ReceiptLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout receiptOverallLayout, @NonNull LottieAnimationView lottieDoneView, @NonNull ImageView payOnArrivalImage, @NonNull TextView completeText, @NonNull ImageView receiptLogo, @NonNull TextView name, @NonNull TextView streetname, @NonNull TextView zipcode, @NonNull TextView country, @NonNull TextView phoneNumber, @NonNull CheckInOutText checkinCheckout, @NonNull TextView specialRequest, @NonNull LinearLayout paidItemsLayout, @NonNull LinearLayout vatLayout, @NonNull TextView vatAmount, @NonNull TextView totalAmountText, @NonNull TextView totalAmountContent, @NonNull LinearLayout localPriceLayout, @NonNull TextView totalPriceLocalPrice, @NonNull TextView receiptTotalAmount, @NonNull TextView paymentType, @NonNull TextView receiptId, @NonNull TextView receiptDate, @NonNull LinearLayout disclaimer, @NonNull TextView disclaimerHeader, @NonNull TextView disclaimerContent) {
    this.rootView = rootView;
    this.receiptOverallLayout = receiptOverallLayout;
    this.lottieDoneView = lottieDoneView;
    this.payOnArrivalImage = payOnArrivalImage;
    this.completeText = completeText;
    this.receiptLogo = receiptLogo;
    this.name = name;
    this.streetname = streetname;
    this.zipcode = zipcode;
    this.country = country;
    this.phoneNumber = phoneNumber;
    this.checkinCheckout = checkinCheckout;
    this.specialRequest = specialRequest;
    this.paidItemsLayout = paidItemsLayout;
    this.vatLayout = vatLayout;
    this.vatAmount = vatAmount;
    this.totalAmountText = totalAmountText;
    this.totalAmountContent = totalAmountContent;
    this.localPriceLayout = localPriceLayout;
    this.totalPriceLocalPrice = totalPriceLocalPrice;
    this.receiptTotalAmount = receiptTotalAmount;
    this.paymentType = paymentType;
    this.receiptId = receiptId;
    this.receiptDate = receiptDate;
    this.disclaimer = disclaimer;
    this.disclaimerHeader = disclaimerHeader;
    this.disclaimerContent = disclaimerContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.receipt_overall_layout;
      LinearLayout receiptOverallLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptOverallLayout == null) {
        break missingId;
      }
      id = R.id.lottie_done_view;
      LottieAnimationView lottieDoneView = ViewBindings.findChildViewById(rootView, id);
      if (lottieDoneView == null) {
        break missingId;
      }
      id = R.id.pay_on_arrival_image;
      ImageView payOnArrivalImage = ViewBindings.findChildViewById(rootView, id);
      if (payOnArrivalImage == null) {
        break missingId;
      }
      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }
      id = R.id.receipt_logo;
      ImageView receiptLogo = ViewBindings.findChildViewById(rootView, id);
      if (receiptLogo == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.streetname;
      TextView streetname = ViewBindings.findChildViewById(rootView, id);
      if (streetname == null) {
        break missingId;
      }
      id = R.id.zipcode;
      TextView zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.checkin_checkout;
      CheckInOutText checkinCheckout = ViewBindings.findChildViewById(rootView, id);
      if (checkinCheckout == null) {
        break missingId;
      }
      id = R.id.special_request;
      TextView specialRequest = ViewBindings.findChildViewById(rootView, id);
      if (specialRequest == null) {
        break missingId;
      }
      id = R.id.paid_items_layout;
      LinearLayout paidItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidItemsLayout == null) {
        break missingId;
      }
      id = R.id.vat_layout;
      LinearLayout vatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatLayout == null) {
        break missingId;
      }
      id = R.id.vat_amount;
      TextView vatAmount = ViewBindings.findChildViewById(rootView, id);
      if (vatAmount == null) {
        break missingId;
      }
      id = R.id.total_amount_text;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }
      id = R.id.total_amount_content;
      TextView totalAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountContent == null) {
        break missingId;
      }
      id = R.id.local_price_layout;
      LinearLayout localPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPriceLayout == null) {
        break missingId;
      }
      id = R.id.total_price_local_price;
      TextView totalPriceLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLocalPrice == null) {
        break missingId;
      }
      id = R.id.receipt_total_amount;
      TextView receiptTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalAmount == null) {
        break missingId;
      }
      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }
      id = R.id.receipt_id;
      TextView receiptId = ViewBindings.findChildViewById(rootView, id);
      if (receiptId == null) {
        break missingId;
      }
      id = R.id.receipt_date;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }
      id = R.id.disclaimer;
      LinearLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      id = R.id.disclaimer_header;
      TextView disclaimerHeader = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerHeader == null) {
        break missingId;
      }
      id = R.id.disclaimer_content;
      TextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      return new ReceiptLayoutBinding((LinearLayout) rootView, receiptOverallLayout, lottieDoneView, payOnArrivalImage, completeText, receiptLogo, name, streetname, zipcode, country, phoneNumber, checkinCheckout, specialRequest, paidItemsLayout, vatLayout, vatAmount, totalAmountText, totalAmountContent, localPriceLayout, totalPriceLocalPrice, receiptTotalAmount, paymentType, receiptId, receiptDate, disclaimer, disclaimerHeader, disclaimerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
