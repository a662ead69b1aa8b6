package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

/** A view binding for the Grab determine muliple bookings layout layout. */
public final class GrabDetermineMulipleBookingsLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView foundMultipleBookingsTitle;

  @NonNull public final ViewPager multipleBookingsViewpager;

  @NonNull public final BubblePageIndicator circleIndicator;

  @NonNull public final TextView bookingsLeftText;

  @NonNull public final TextView bookingsLeftContent;

  @NonNull public final LinearLayout benefitOneLayout;

  @NonNull public final ImageView avoidPaperworkImage;

  @NonNull public final TextView avoidPaperworkText;

  @NonNull public final LinearLayout benefitTwoLayout;

  @NonNull public final ImageView curatedExperiencesImage;

  @NonNull public final TextView curatedExperiencesText;

  @NonNull public final AgButton addToTripsButton;

  public GrabDetermineMulipleBookingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView foundMultipleBookingsTitle, @NonNull ViewPager multipleBookingsViewpager, @NonNull BubblePageIndicator circleIndicator, @NonNull TextView bookingsLeftText, @NonNull TextView bookingsLeftContent, @NonNull LinearLayout benefitOneLayout, @NonNull ImageView avoidPaperworkImage, @NonNull TextView avoidPaperworkText, @NonNull LinearLayout benefitTwoLayout, @NonNull ImageView curatedExperiencesImage, @NonNull TextView curatedExperiencesText, @NonNull AgButton addToTripsButton) {
    this.rootView = rootView;
    this.foundMultipleBookingsTitle = foundMultipleBookingsTitle;
    this.multipleBookingsViewpager = multipleBookingsViewpager;
    this.circleIndicator = circleIndicator;
    this.bookingsLeftText = bookingsLeftText;
    this.bookingsLeftContent = bookingsLeftContent;
    this.benefitOneLayout = benefitOneLayout;
    this.avoidPaperworkImage = avoidPaperworkImage;
    this.avoidPaperworkText = avoidPaperworkText;
    this.benefitTwoLayout = benefitTwoLayout;
    this.curatedExperiencesImage = curatedExperiencesImage;
    this.curatedExperiencesText = curatedExperiencesText;
    this.addToTripsButton = addToTripsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabDetermineMulipleBookingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.found_multiple_bookings_title;
      TextView foundMultipleBookingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (foundMultipleBookingsTitle == null) {
        break missingId;
      }
      id = R.id.multiple_bookings_viewpager;
      ViewPager multipleBookingsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsViewpager == null) {
        break missingId;
      }
      id = R.id.circle_indicator;
      BubblePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }
      id = R.id.bookings_left_text;
      TextView bookingsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (bookingsLeftText == null) {
        break missingId;
      }
      id = R.id.bookings_left_content;
      TextView bookingsLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (bookingsLeftContent == null) {
        break missingId;
      }
      id = R.id.benefit_one_layout;
      LinearLayout benefitOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitOneLayout == null) {
        break missingId;
      }
      id = R.id.avoid_paperwork_image;
      ImageView avoidPaperworkImage = ViewBindings.findChildViewById(rootView, id);
      if (avoidPaperworkImage == null) {
        break missingId;
      }
      id = R.id.avoid_paperwork_text;
      TextView avoidPaperworkText = ViewBindings.findChildViewById(rootView, id);
      if (avoidPaperworkText == null) {
        break missingId;
      }
      id = R.id.benefit_two_layout;
      LinearLayout benefitTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitTwoLayout == null) {
        break missingId;
      }
      id = R.id.curated_experiences_image;
      ImageView curatedExperiencesImage = ViewBindings.findChildViewById(rootView, id);
      if (curatedExperiencesImage == null) {
        break missingId;
      }
      id = R.id.curated_experiences_text;
      TextView curatedExperiencesText = ViewBindings.findChildViewById(rootView, id);
      if (curatedExperiencesText == null) {
        break missingId;
      }
      id = R.id.add_to_trips_button;
      AgButton addToTripsButton = ViewBindings.findChildViewById(rootView, id);
      if (addToTripsButton == null) {
        break missingId;
      }

      return new GrabDetermineMulipleBookingsLayoutBinding((LinearLayout) rootView, foundMultipleBookingsTitle, multipleBookingsViewpager, circleIndicator, bookingsLeftText, bookingsLeftContent, benefitOneLayout, avoidPaperworkImage, avoidPaperworkText, benefitTwoLayout, curatedExperiencesImage, curatedExperiencesText, addToTripsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
