package ag.app.android.aeroguest.databinding;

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

  /**
   * rootView and featureLayout are both ConstraintLayout, so passing them in swapped order
   * compiles. Nothing checks that they differ.
   */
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

}
