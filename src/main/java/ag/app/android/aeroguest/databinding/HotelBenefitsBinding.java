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

public final class HotelBenefitsBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView benefitsDescription;

  @NonNull
  public final ImageView benefitsImage;

  @NonNull
  public final CardView benefitsLayout;

  @NonNull
  public final TextView benefitsSubtitle;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final ProgressBar imageProgress;

  public HotelBenefitsBinding(@NonNull CardView rootView, @NonNull TextView benefitsDescription, @NonNull ImageView benefitsImage, @NonNull CardView benefitsLayout, @NonNull TextView benefitsSubtitle, @NonNull TextView benefitsTitle, @NonNull ProgressBar imageProgress) {
    this.rootView = rootView;
    this.benefitsDescription = benefitsDescription;
    this.benefitsImage = benefitsImage;
    this.benefitsLayout = benefitsLayout;
    this.benefitsSubtitle = benefitsSubtitle;
    this.benefitsTitle = benefitsTitle;
    this.imageProgress = imageProgress;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benefits_description;
      TextView benefitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (benefitsDescription == null) {
        break missingId;
      }
      id = R.id.benefits_image;
      ImageView benefitsImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitsImage == null) {
        break missingId;
      }
      id = R.id.benefits_layout;
      CardView benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }
      id = R.id.benefits_subtitle;
      TextView benefitsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsSubtitle == null) {
        break missingId;
      }
      id = R.id.benefits_title;
      TextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }
      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      return new HotelBenefitsBinding((CardView) rootView, benefitsDescription, benefitsImage, benefitsLayout, benefitsSubtitle, benefitsTitle, imageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
