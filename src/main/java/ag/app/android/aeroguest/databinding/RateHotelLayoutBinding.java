package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelRatingLayout;
import ag.app.android.view.Components.NavBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Rate hotel layout layout. */
public final class RateHotelLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View blockingView;

  @NonNull public final EditText commentField;

  @NonNull public final NavBar navBar;

  @NonNull public final TextView rateHotelTitle;

  @NonNull public final HotelRatingLayout ratingLayout;

  @NonNull public final AgButton skipButton;

  @NonNull public final AgButton submitButton;

  public RateHotelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View blockingView, @NonNull EditText commentField, @NonNull NavBar navBar, @NonNull TextView rateHotelTitle, @NonNull HotelRatingLayout ratingLayout, @NonNull AgButton skipButton, @NonNull AgButton submitButton) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.commentField = commentField;
    this.navBar = navBar;
    this.rateHotelTitle = rateHotelTitle;
    this.ratingLayout = ratingLayout;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateHotelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocking_view;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }
      id = R.id.comment_field;
      EditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.rate_hotel_title;
      TextView rateHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateHotelTitle == null) {
        break missingId;
      }
      id = R.id.rating_layout;
      HotelRatingLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      id = R.id.skip_button;
      AgButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.submit_button;
      AgButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new RateHotelLayoutBinding((ConstraintLayout) rootView, blockingView, commentField, navBar, rateHotelTitle, ratingLayout, skipButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RateHotelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_hotel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
