package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Credit card item layout layout. */
public final class CreditCardItemLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout creditCard;

  @NonNull public final ImageView cardImage;

  @NonNull public final TextView cardNumber;

  @NonNull public final TextView cardText;

  @NonNull public final ImageView checkMarkImage;

  @NonNull public final ImageView trashCan;

  public CreditCardItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout creditCard, @NonNull ImageView cardImage, @NonNull TextView cardNumber, @NonNull TextView cardText, @NonNull ImageView checkMarkImage, @NonNull ImageView trashCan) {
    this.rootView = rootView;
    this.creditCard = creditCard;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.cardText = cardText;
    this.checkMarkImage = checkMarkImage;
    this.trashCan = trashCan;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credit_card;
      ConstraintLayout creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }
      id = R.id.check_mark_image;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }
      id = R.id.trash_can;
      ImageView trashCan = ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      return new CreditCardItemLayoutBinding((ConstraintLayout) rootView, creditCard, cardImage, cardNumber, cardText, checkMarkImage, trashCan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreditCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
