/*
 * Binds the front face of a wallet card under a CardView root: a chip image, card name, card
 * number, member name, type image, validity texts and the inner container. inflate inflates
 * card_front_layout and passes the result to bind. bind checks nine children in order and
 * constructs the binding only after every check has passed. Any failure ends in a
 * NullPointerException that names the first missing resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ag.app.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** A view binding for wallet data front of card. */
public final class CardFrontLayoutBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.ImageView cardChipImage;

  @NonNull
  public final android.widget.TextView cardName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout creditCardContainer;

  @NonNull
  public final android.widget.TextView memberName;

  @NonNull
  public final android.widget.TextView tvCardNumber;

  @NonNull
  public final android.widget.ImageView type;

  @NonNull
  public final android.widget.TextView validThruText;

  @NonNull
  public final android.widget.TextView validity;

  public CardFrontLayoutBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull android.widget.ImageView cardChipImage,
      @NonNull android.widget.TextView cardName,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout creditCardContainer,
      @NonNull android.widget.TextView memberName,
      @NonNull android.widget.TextView tvCardNumber,
      @NonNull android.widget.ImageView type,
      @NonNull android.widget.TextView validThruText,
      @NonNull android.widget.TextView validity
  ) {
    this.rootView = rootView;
    this.cardChipImage = cardChipImage;
    this.cardName = cardName;
    this.creditCardContainer = creditCardContainer;
    this.memberName = memberName;
    this.tvCardNumber = tvCardNumber;
    this.type = type;
    this.validThruText = validThruText;
    this.validity = validity;
  }

  @NonNull
  public static CardFrontLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a search breaks out, the id of that view stays
    // in id. With card_name missing, for example, card_chip_image passes and card_name fails. The
    // message then names card_name even if later views are also missing.
    missingId: {
      id = R.id.card_chip_image;
      android.widget.ImageView cardChipImage = ViewBindings.findChildViewById(rootView, id);
      if (cardChipImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      android.widget.TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.credit_card_container;
      androidx.constraintlayout.widget.ConstraintLayout creditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardContainer == null) {
        break missingId;
      }

      // This child is checked like the others, and bind fails here if expiry_date_layout is
      // absent, before member_name is searched.
      id = R.id.expiry_date_layout;
      android.widget.LinearLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.member_name;
      android.widget.TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      android.widget.TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.type;
      android.widget.ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.valid_thru_text;
      android.widget.TextView validThruText = ViewBindings.findChildViewById(rootView, id);
      if (validThruText == null) {
        break missingId;
      }

      id = R.id.validity;
      android.widget.TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // The cast requires a CardView root, and the constructor receives the remaining eight views
      // in field order.
      return new CardFrontLayoutBinding((androidx.cardview.widget.CardView) rootView, cardChipImage,
          cardName, creditCardContainer, memberName, tvCardNumber, type, validThruText, validity);
    }
    // getResourceName maps the numeric id back to its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardFrontLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card itself; parent, if any,
    // only sets its layout params.
    View root = inflater.inflate(R.layout.card_front_layout, parent, false);
    // The manual addView dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }
}
