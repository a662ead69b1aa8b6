package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class HotelExperienceBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView experienceDescription;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final CardView experienceLayout;

  @NonNull
  public final TextView experienceLocation;

  @NonNull
  public final TextView experienceTime;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final ProgressBar imageProgress;

  public HotelExperienceBinding(@NonNull CardView rootView, @NonNull TextView experienceDescription, @NonNull ImageView experienceImage, @NonNull CardView experienceLayout, @NonNull TextView experienceLocation, @NonNull TextView experienceTime, @NonNull TextView experienceTitle, @NonNull ProgressBar imageProgress) {
    this.rootView = rootView;
    this.experienceDescription = experienceDescription;
    this.experienceImage = experienceImage;
    this.experienceLayout = experienceLayout;
    this.experienceLocation = experienceLocation;
    this.experienceTime = experienceTime;
    this.experienceTitle = experienceTitle;
    this.imageProgress = imageProgress;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelExperienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.experience_description;
      TextView experienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (experienceDescription == null) {
        break missingId;
      }
      id = R.id.experience_image;
      ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }
      id = R.id.experience_layout;
      CardView experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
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
      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      return new HotelExperienceBinding((CardView) rootView, experienceDescription, experienceImage, experienceLayout, experienceLocation, experienceTime, experienceTitle, imageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
