package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of a large room feature: its image, its name and how many rooms have it.
 */
public final class LargeRoomFeatureBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView roomCount;

  public LargeRoomFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView featureImage, @NonNull TextView featureText, @NonNull TextView roomCount) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.featureText = featureText;
    this.roomCount = roomCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeRoomFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }
      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }
      id = R.id.room_count;
      TextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      return new LargeRoomFeatureBinding((LinearLayout) rootView, featureImage, featureText, roomCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LargeRoomFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_room_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
