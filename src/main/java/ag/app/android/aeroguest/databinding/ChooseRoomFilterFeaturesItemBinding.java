/*
 * Binds one feature entry of the room filter under a ConstraintLayout root: an image and a text
 * inside an inner ConstraintLayout. Only bind creates instances. It checks the image, the inner
 * layout and the text in that order and throws on the first one absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the features list item in choose room filter fragment. */
public final class ChooseRoomFilterFeaturesItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final ConstraintLayout featureLayout;

  @NonNull
  public final TextView featureText;

  public ChooseRoomFilterFeaturesItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView featureImage,
      @NonNull ConstraintLayout featureLayout,
      @NonNull TextView featureText
  ) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.featureLayout = featureLayout;
    this.featureText = featureText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterFeaturesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out leaves the failed view's id for the
    // message. If feature_layout is missing, feature_image passes and feature_layout is reported.
    missingId: {
      id = R.id.feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }
      id = R.id.feature_layout;
      ConstraintLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }
      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ChooseRoomFilterFeaturesItemBinding((ConstraintLayout) rootView, featureImage, featureLayout, featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
