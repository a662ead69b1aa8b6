package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class ExperienceUniverseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView experienceDescription;

  @NonNull
  public final TextView experienceLocation;

  @NonNull
  public final TextView experienceTime;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final TextView linkUrl;

  @NonNull
  public final FullScreenNavbar navBar;

  public ExperienceUniverseBinding(@NonNull LinearLayout rootView, @NonNull TextView experienceDescription, @NonNull TextView experienceLocation, @NonNull TextView experienceTime, @NonNull TextView experienceTitle, @NonNull ImageView hotelImage, @NonNull ProgressBar imageProgress, @NonNull TextView linkUrl, @NonNull FullScreenNavbar navBar) {
    this.rootView = rootView;
    this.experienceDescription = experienceDescription;
    this.experienceLocation = experienceLocation;
    this.experienceTime = experienceTime;
    this.experienceTitle = experienceTitle;
    this.hotelImage = hotelImage;
    this.imageProgress = imageProgress;
    this.linkUrl = linkUrl;
    this.navBar = navBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceUniverseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.experience_description;
      TextView experienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (experienceDescription == null) {
        break missingId;
      }
      id = R.id.experience_location;
      TextView experienceLocation = ViewBindings.findChildViewById(rootView, id);
      if (experienceLocation == null) {
        break missingId;
      }
      id = R.id.experience_time;
      TextView experienceTime = ViewBindings.findChildViewById(rootView, id);
      if (experienceTime == null) {
        break missingId;
      }
      id = R.id.experience_title;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }
      id = R.id.hotel_image;
      ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }
      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }
      id = R.id.link_url;
      TextView linkUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkUrl == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ExperienceUniverseBinding((LinearLayout) rootView, experienceDescription, experienceLocation, experienceTime, experienceTitle, hotelImage, imageProgress, linkUrl, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExperienceUniverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.experience_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
