package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** A view binding for the Choose room room details layout. */
public final class ChooseRoomRoomDetailsBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView chooseRoomPrice;

  @NonNull public final TextView chooseRoomPriceForStay;

  @NonNull public final ProgressBar chooseRoomProgressBar;

  @NonNull public final AgButton chooseThisRoomButton;

  @NonNull public final LinearLayout expandRoomFacilities;

  @NonNull public final ViewPager hotelImages;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final TextView roomDetailsHeader;

  @NonNull public final TextView roomDetailsRoomNumber;

  @NonNull public final TextView roomFeatureHeader;

  @NonNull public final TextView viewPagerCountIndicator;

  @NonNull public final TextView viewPagerSizeIndicator;

  public ChooseRoomRoomDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseRoomPrice, @NonNull TextView chooseRoomPriceForStay, @NonNull ProgressBar chooseRoomProgressBar, @NonNull AgButton chooseThisRoomButton, @NonNull LinearLayout expandRoomFacilities, @NonNull ViewPager hotelImages, @NonNull FullScreenNavbar navBar, @NonNull TextView roomDetailsHeader, @NonNull TextView roomDetailsRoomNumber, @NonNull TextView roomFeatureHeader, @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    this.rootView = rootView;
    this.chooseRoomPrice = chooseRoomPrice;
    this.chooseRoomPriceForStay = chooseRoomPriceForStay;
    this.chooseRoomProgressBar = chooseRoomProgressBar;
    this.chooseThisRoomButton = chooseThisRoomButton;
    this.expandRoomFacilities = expandRoomFacilities;
    this.hotelImages = hotelImages;
    this.navBar = navBar;
    this.roomDetailsHeader = roomDetailsHeader;
    this.roomDetailsRoomNumber = roomDetailsRoomNumber;
    this.roomFeatureHeader = roomFeatureHeader;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomRoomDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_room_price;
      TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomPrice == null) {
        break missingId;
      }
      id = R.id.choose_room_price_for_stay;
      TextView chooseRoomPriceForStay = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomPriceForStay == null) {
        break missingId;
      }
      id = R.id.choose_room_progress_bar;
      ProgressBar chooseRoomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomProgressBar == null) {
        break missingId;
      }
      id = R.id.choose_this_room_button;
      AgButton chooseThisRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseThisRoomButton == null) {
        break missingId;
      }
      id = R.id.expand_room_facilities;
      LinearLayout expandRoomFacilities = ViewBindings.findChildViewById(rootView, id);
      if (expandRoomFacilities == null) {
        break missingId;
      }
      id = R.id.hotel_images;
      ViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
      if (hotelImages == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.room_details_header;
      TextView roomDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsHeader == null) {
        break missingId;
      }
      id = R.id.room_details_room_number;
      TextView roomDetailsRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsRoomNumber == null) {
        break missingId;
      }
      id = R.id.room_feature_header;
      TextView roomFeatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomFeatureHeader == null) {
        break missingId;
      }
      id = R.id.view_pager_count_indicator;
      TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountIndicator == null) {
        break missingId;
      }
      id = R.id.view_pager_size_indicator;
      TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSizeIndicator == null) {
        break missingId;
      }

      return new ChooseRoomRoomDetailsBinding((RelativeLayout) rootView, chooseRoomPrice, chooseRoomPriceForStay, chooseRoomProgressBar, chooseThisRoomButton, expandRoomFacilities, hotelImages, navBar, roomDetailsHeader, roomDetailsRoomNumber, roomFeatureHeader, viewPagerCountIndicator, viewPagerSizeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
