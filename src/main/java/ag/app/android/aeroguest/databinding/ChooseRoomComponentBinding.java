package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/** A view binding for the Choose room component layout. */
public final class ChooseRoomComponentBinding {
  @NonNull public final LinearLayout chooseRoomComponentLayout;

  @NonNull public final TextView featureOne;

  @NonNull public final ImageView featureOneImage;

  @NonNull public final LinearLayout featureOneLayout;

  @NonNull public final TextView featureTwo;

  @NonNull public final ImageView featureTwoImage;

  @NonNull public final LinearLayout featureTwoLayout;

  @NonNull public final TextView header;

  @NonNull public final ImageView hotelImage;

  @NonNull public final CardView hotelImageCardView;

  @NonNull public final TextView priceFirstText;

  @NonNull public final TextView priceSecondText;

  @NonNull public final TextView roomsAvailable;

  @NonNull public final LinearLayout textLayout;

  public ChooseRoomComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView featureOne, @NonNull ImageView featureOneImage, @NonNull LinearLayout featureOneLayout, @NonNull TextView featureTwo, @NonNull ImageView featureTwoImage, @NonNull LinearLayout featureTwoLayout, @NonNull TextView header, @NonNull ImageView hotelImage, @NonNull CardView hotelImageCardView, @NonNull TextView priceFirstText, @NonNull TextView priceSecondText, @NonNull TextView roomsAvailable, @NonNull LinearLayout textLayout) {
    this.chooseRoomComponentLayout = rootView;
    this.featureOne = featureOne;
    this.featureOneImage = featureOneImage;
    this.featureOneLayout = featureOneLayout;
    this.featureTwo = featureTwo;
    this.featureTwoImage = featureTwoImage;
    this.featureTwoLayout = featureTwoLayout;
    this.header = header;
    this.hotelImage = hotelImage;
    this.hotelImageCardView = hotelImageCardView;
    this.priceFirstText = priceFirstText;
    this.priceSecondText = priceSecondText;
    this.roomsAvailable = roomsAvailable;
    this.textLayout = textLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return chooseRoomComponentLayout;
  }

  @NonNull
  public static ChooseRoomComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_one;
      TextView featureOne = ViewBindings.findChildViewById(rootView, id);
      if (featureOne == null) {
        break missingId;
      }
      id = R.id.feature_one_image;
      ImageView featureOneImage = ViewBindings.findChildViewById(rootView, id);
      if (featureOneImage == null) {
        break missingId;
      }
      id = R.id.feature_one_layout;
      LinearLayout featureOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureOneLayout == null) {
        break missingId;
      }
      id = R.id.feature_two;
      TextView featureTwo = ViewBindings.findChildViewById(rootView, id);
      if (featureTwo == null) {
        break missingId;
      }
      id = R.id.feature_two_image;
      ImageView featureTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (featureTwoImage == null) {
        break missingId;
      }
      id = R.id.feature_two_layout;
      LinearLayout featureTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureTwoLayout == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.hotel_image;
      ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }
      id = R.id.hotel_image_card_view;
      CardView hotelImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (hotelImageCardView == null) {
        break missingId;
      }
      id = R.id.price_first_text;
      TextView priceFirstText = ViewBindings.findChildViewById(rootView, id);
      if (priceFirstText == null) {
        break missingId;
      }
      id = R.id.price_second_text;
      TextView priceSecondText = ViewBindings.findChildViewById(rootView, id);
      if (priceSecondText == null) {
        break missingId;
      }
      id = R.id.rooms_available;
      TextView roomsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (roomsAvailable == null) {
        break missingId;
      }
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ChooseRoomComponentBinding((LinearLayout) rootView, featureOne, featureOneImage, featureOneLayout, featureTwo, featureTwoImage, featureTwoLayout, header, hotelImage, hotelImageCardView, priceFirstText, priceSecondText, roomsAvailable, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
