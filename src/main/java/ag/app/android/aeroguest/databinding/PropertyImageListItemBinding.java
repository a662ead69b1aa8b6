package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/** A view binding for the Property image list item layout. */
public final class PropertyImageListItemBinding {
  @NonNull public final CardView rootView;

  @NonNull public final ImageView propertyImage;

  public PropertyImageListItemBinding(@NonNull CardView rootView, @NonNull ImageView propertyImage) {
    this.rootView = rootView;
    this.propertyImage = propertyImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.property_image;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      return new PropertyImageListItemBinding((CardView) rootView, propertyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropertyImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
