/*
 * Resolves the views of one hotel entry in the book-a-stay list: a CardView root holding a Lottie
 * loader, an image, price texts, a star rating, a rating card, two feature rows, room info and a
 * position marker. inflate is the only entry point. It inflates R.layout.book_a_stay_hotel_item,
 * always adds the result to the given parent, and then checks every required child by id. Either a
 * complete binding is built from the found views, or a NullPointerException naming the first
 * missing id is thrown. The root itself is exposed as topView, since the class has no getRoot.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.Hotelbeds.StarRating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * There is no bind(View) method, so an instance can only be obtained through inflate, and that
 * call always attaches the item to a parent. Code that already holds an inflated item view has no
 * way to wrap it here.
 */
public final class BookAStayHotelItemBinding {
  @NonNull
  public final LottieAnimationView bookAStayHotelLoader;

  @NonNull
  public final TextView bookAStayHotelPrice;

  @NonNull
  public final TextView bookAStayHotelText;

  @NonNull
  public final ImageView bookAStayItemImage;

  @NonNull
  public final TextView bookAStayPosition;

  @NonNull
  public final StarRating bookAStayStarLayout;

  @NonNull
  public final LinearLayout firstFeatureLayout;

  @NonNull
  public final TextView firstHotelFeature;

  @NonNull
  public final ImageView firstHotelFeatureImage;

  @NonNull
  public final LinearLayout hotelClassLayout;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final ImageView positionImage;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final TextView previousPrice;

  @NonNull
  public final TextView priceDisclaimer;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout roomInfoLayout;

  @NonNull
  public final TextView roomTypeInfo;

  @NonNull
  public final LinearLayout secondFeatureLayout;

  @NonNull
  public final TextView secondHotelFeature;

  @NonNull
  public final ImageView secondHotelFeatureImage;

  @NonNull
  public final TextView selectHotelText;

  /**
   * Holds the inflated root itself rather than a child found by id. inflate sets it by casting the
   * root, so it is the view to add, remove or click-handle as a whole.
   */
  @NonNull
  public final CardView topView;

  /**
   * Stores each reference as given and does no lookups or null checks. The guarantee that no field
   * is null therefore comes only from inflate, which calls this constructor after every lookup has
   * succeeded.
   */
  public BookAStayHotelItemBinding(
      @NonNull LottieAnimationView bookAStayHotelLoader, @NonNull TextView bookAStayHotelPrice,
      @NonNull TextView bookAStayHotelText, @NonNull ImageView bookAStayItemImage,
      @NonNull TextView bookAStayPosition, @NonNull StarRating bookAStayStarLayout,
      @NonNull LinearLayout firstFeatureLayout, @NonNull TextView firstHotelFeature,
      @NonNull ImageView firstHotelFeatureImage, @NonNull LinearLayout hotelClassLayout,
      @NonNull ConstraintLayout loaderLayout, @NonNull ImageView positionImage,
      @NonNull ConstraintLayout positionLayout, @NonNull TextView previousPrice,
      @NonNull TextView priceDisclaimer, @NonNull LinearLayout priceLayout,
      @NonNull CardView ratingCardView, @NonNull TextView ratingText,
      @NonNull ConstraintLayout roomInfoLayout, @NonNull TextView roomTypeInfo,
      @NonNull LinearLayout secondFeatureLayout, @NonNull TextView secondHotelFeature,
      @NonNull ImageView secondHotelFeatureImage, @NonNull TextView selectHotelText,
      @NonNull CardView topView) {
    this.bookAStayHotelLoader = bookAStayHotelLoader;
    this.bookAStayHotelPrice = bookAStayHotelPrice;
    this.bookAStayHotelText = bookAStayHotelText;
    this.bookAStayItemImage = bookAStayItemImage;
    this.bookAStayPosition = bookAStayPosition;
    this.bookAStayStarLayout = bookAStayStarLayout;
    this.firstFeatureLayout = firstFeatureLayout;
    this.firstHotelFeature = firstHotelFeature;
    this.firstHotelFeatureImage = firstHotelFeatureImage;
    this.hotelClassLayout = hotelClassLayout;
    this.loaderLayout = loaderLayout;
    this.positionImage = positionImage;
    this.positionLayout = positionLayout;
    this.previousPrice = previousPrice;
    this.priceDisclaimer = priceDisclaimer;
    this.priceLayout = priceLayout;
    this.ratingCardView = ratingCardView;
    this.ratingText = ratingText;
    this.roomInfoLayout = roomInfoLayout;
    this.roomTypeInfo = roomTypeInfo;
    this.secondFeatureLayout = secondFeatureLayout;
    this.secondHotelFeature = secondHotelFeature;
    this.secondHotelFeatureImage = secondHotelFeatureImage;
    this.selectHotelText = selectHotelText;
    this.topView = topView;
  }

  /**
   * parent is required and non-null here, unlike the optional parent of the other inflate methods,
   * because the new view is always added to it.
   */
  @NonNull
  public static BookAStayHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated without attaching, so parent only provides layout params. The next line then adds
    // the view unconditionally, and every successful call leaves the item inside parent. If a
    // later lookup throws, the view has already been added.
    View root = inflater.inflate(R.layout.book_a_stay_hotel_item, parent, false);
    parent.addView(root);
    // Tracks the id of the lookup in progress, so the code after the labeled block can name
    // whichever view was missing when a break occurred.
    int id;
    missingId: {
      // Lookups run in a fixed order, roughly alphabetical by id. When several ids are missing,
      // the exception names only the first one in this sequence.
      id = R.id.book_a_stay_hotel_loader;
      LottieAnimationView bookAStayHotelLoader = ViewBindings.findChildViewById(root, id);
      if (bookAStayHotelLoader == null) {
        break missingId;
      }

      id = R.id.book_a_stay_hotel_price;
      TextView bookAStayHotelPrice = ViewBindings.findChildViewById(root, id);
      if (bookAStayHotelPrice == null) {
        break missingId;
      }

      id = R.id.book_a_stay_hotel_text;
      TextView bookAStayHotelText = ViewBindings.findChildViewById(root, id);
      if (bookAStayHotelText == null) {
        break missingId;
      }

      id = R.id.book_a_stay_image_guideline;
      Guideline bookAStayImageGuideline = ViewBindings.findChildViewById(root, id);
      if (bookAStayImageGuideline == null) {
        break missingId;
      }

      id = R.id.book_a_stay_item_image;
      ImageView bookAStayItemImage = ViewBindings.findChildViewById(root, id);
      if (bookAStayItemImage == null) {
        break missingId;
      }

      id = R.id.book_a_stay_position;
      TextView bookAStayPosition = ViewBindings.findChildViewById(root, id);
      if (bookAStayPosition == null) {
        break missingId;
      }

      id = R.id.book_a_stay_room_cancellation;
      TextView bookAStayRoomCancellation = ViewBindings.findChildViewById(root, id);
      if (bookAStayRoomCancellation == null) {
        break missingId;
      }

      id = R.id.book_a_stay_star_layout;
      StarRating bookAStayStarLayout = ViewBindings.findChildViewById(root, id);
      if (bookAStayStarLayout == null) {
        break missingId;
      }

      id = R.id.first_feature_layout;
      LinearLayout firstFeatureLayout = ViewBindings.findChildViewById(root, id);
      if (firstFeatureLayout == null) {
        break missingId;
      }

      id = R.id.first_hotel_feature;
      TextView firstHotelFeature = ViewBindings.findChildViewById(root, id);
      if (firstHotelFeature == null) {
        break missingId;
      }

      id = R.id.first_hotel_feature_image;
      ImageView firstHotelFeatureImage = ViewBindings.findChildViewById(root, id);
      if (firstHotelFeatureImage == null) {
        break missingId;
      }

      id = R.id.hotel_class_layout;
      LinearLayout hotelClassLayout = ViewBindings.findChildViewById(root, id);
      if (hotelClassLayout == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(root, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(root, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.position_image;
      ImageView positionImage = ViewBindings.findChildViewById(root, id);
      if (positionImage == null) {
        break missingId;
      }

      id = R.id.position_layout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(root, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.previous_price;
      TextView previousPrice = ViewBindings.findChildViewById(root, id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.price_disclaimer;
      TextView priceDisclaimer = ViewBindings.findChildViewById(root, id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(root, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rating_card_view;
      CardView ratingCardView = ViewBindings.findChildViewById(root, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(root, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.room_info_layout;
      ConstraintLayout roomInfoLayout = ViewBindings.findChildViewById(root, id);
      if (roomInfoLayout == null) {
        break missingId;
      }

      id = R.id.room_type_info;
      TextView roomTypeInfo = ViewBindings.findChildViewById(root, id);
      if (roomTypeInfo == null) {
        break missingId;
      }

      id = R.id.second_feature_layout;
      LinearLayout secondFeatureLayout = ViewBindings.findChildViewById(root, id);
      if (secondFeatureLayout == null) {
        break missingId;
      }

      id = R.id.second_hotel_feature;
      TextView secondHotelFeature = ViewBindings.findChildViewById(root, id);
      if (secondHotelFeature == null) {
        break missingId;
      }

      id = R.id.second_hotel_feature_image;
      ImageView secondHotelFeatureImage = ViewBindings.findChildViewById(root, id);
      if (secondHotelFeatureImage == null) {
        break missingId;
      }

      id = R.id.select_hotel_text;
      TextView selectHotelText = ViewBindings.findChildViewById(root, id);
      if (selectHotelText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView. A different root type throws
      // a ClassCastException here rather than the missing-view error.
      CardView topView = (CardView) root;

      // The arguments must follow the constructor's parameter order exactly. Many of them share
      // the TextView, ImageView or layout types, so swapping two would still compile but wire
      // fields to the wrong views.
      return new BookAStayHotelItemBinding(bookAStayHotelLoader,
          bookAStayHotelPrice, bookAStayHotelText, bookAStayItemImage,
          bookAStayPosition, bookAStayStarLayout, firstFeatureLayout,
          firstHotelFeature, firstHotelFeatureImage, hotelClassLayout, loaderLayout,
          positionImage, positionLayout, previousPrice, priceDisclaimer, priceLayout,
          ratingCardView, ratingText, roomInfoLayout, roomTypeInfo, secondFeatureLayout,
          secondHotelFeature, secondHotelFeatureImage, selectHotelText, topView);
    }
    // Reached only through a break. getResourceName converts the numeric id into its resource name
    // so the message identifies the missing layout entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
