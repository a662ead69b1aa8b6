package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/** A view binding for the Choose room item layout. */
public final class ChooseRoomItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView chooseRoomCurrency;

  @NonNull public final View chooseRoomItemBorder;

  @NonNull public final TextView chooseRoomItemHeader;

  @NonNull public final ImageView chooseRoomItemImage;

  @NonNull public final TextView chooseRoomPrice;

  @NonNull public final CardView outerCardView;

  @NonNull public final TextView plusText;

  @NonNull public final LinearLayout priceLayout;

  @NonNull public final ImageView roomFeatureOneImage;

  @NonNull public final ImageView roomFeatureTwoImage;

  @NonNull public final TextView roomItemFirstFeature;

  @NonNull public final TextView roomItemRoomNumber;

  @NonNull public final TextView roomItemSecondFeature;

  @NonNull public final TextView roomItemStatus;

  public ChooseRoomItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseRoomCurrency, @NonNull View chooseRoomItemBorder, @NonNull TextView chooseRoomItemHeader, @NonNull ImageView chooseRoomItemImage, @NonNull TextView chooseRoomPrice, @NonNull CardView outerCardView, @NonNull TextView plusText, @NonNull LinearLayout priceLayout, @NonNull ImageView roomFeatureOneImage, @NonNull ImageView roomFeatureTwoImage, @NonNull TextView roomItemFirstFeature, @NonNull TextView roomItemRoomNumber, @NonNull TextView roomItemSecondFeature, @NonNull TextView roomItemStatus) {
    this.rootView = rootView;
    this.chooseRoomCurrency = chooseRoomCurrency;
    this.chooseRoomItemBorder = chooseRoomItemBorder;
    this.chooseRoomItemHeader = chooseRoomItemHeader;
    this.chooseRoomItemImage = chooseRoomItemImage;
    this.chooseRoomPrice = chooseRoomPrice;
    this.outerCardView = outerCardView;
    this.plusText = plusText;
    this.priceLayout = priceLayout;
    this.roomFeatureOneImage = roomFeatureOneImage;
    this.roomFeatureTwoImage = roomFeatureTwoImage;
    this.roomItemFirstFeature = roomItemFirstFeature;
    this.roomItemRoomNumber = roomItemRoomNumber;
    this.roomItemSecondFeature = roomItemSecondFeature;
    this.roomItemStatus = roomItemStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_room_currency;
      TextView chooseRoomCurrency = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomCurrency == null) {
        break missingId;
      }
      id = R.id.choose_room_item_border;
      View chooseRoomItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemBorder == null) {
        break missingId;
      }
      id = R.id.choose_room_item_header;
      TextView chooseRoomItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemHeader == null) {
        break missingId;
      }
      id = R.id.choose_room_item_image;
      ImageView chooseRoomItemImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemImage == null) {
        break missingId;
      }
      id = R.id.choose_room_price;
      TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomPrice == null) {
        break missingId;
      }
      id = R.id.outer_card_view;
      CardView outerCardView = ViewBindings.findChildViewById(rootView, id);
      if (outerCardView == null) {
        break missingId;
      }
      id = R.id.plus_text;
      TextView plusText = ViewBindings.findChildViewById(rootView, id);
      if (plusText == null) {
        break missingId;
      }
      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      id = R.id.room_feature_one_image;
      ImageView roomFeatureOneImage = ViewBindings.findChildViewById(rootView, id);
      if (roomFeatureOneImage == null) {
        break missingId;
      }
      id = R.id.room_feature_two_image;
      ImageView roomFeatureTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (roomFeatureTwoImage == null) {
        break missingId;
      }
      id = R.id.room_item_first_feature;
      TextView roomItemFirstFeature = ViewBindings.findChildViewById(rootView, id);
      if (roomItemFirstFeature == null) {
        break missingId;
      }
      id = R.id.room_item_room_number;
      TextView roomItemRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomItemRoomNumber == null) {
        break missingId;
      }
      id = R.id.room_item_second_feature;
      TextView roomItemSecondFeature = ViewBindings.findChildViewById(rootView, id);
      if (roomItemSecondFeature == null) {
        break missingId;
      }
      id = R.id.room_item_status;
      TextView roomItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (roomItemStatus == null) {
        break missingId;
      }

      return new ChooseRoomItemBinding((LinearLayout) rootView, chooseRoomCurrency, chooseRoomItemBorder, chooseRoomItemHeader, chooseRoomItemImage, chooseRoomPrice, outerCardView, plusText, priceLayout, roomFeatureOneImage, roomFeatureTwoImage, roomItemFirstFeature, roomItemRoomNumber, roomItemSecondFeature, roomItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
