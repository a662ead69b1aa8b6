/*
 * Binds a small layout under a LinearLayout root that holds a button, a close ImageView and a
 * TextView. inflate builds the tree from R.layout.enable_location_layout and passes it to bind,
 * which looks up the three children in order and throws if one is absent. getRoot returns the root
 * for display.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EnableLocationLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton enableLocationButton;

  @NonNull
  public final ImageView enableLocationCloseButton;

  @NonNull
  public final TextView enableLocationText;

  public EnableLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AgButton enableLocationButton, @NonNull ImageView enableLocationCloseButton,
      @NonNull TextView enableLocationText) {
    this.rootView = rootView;
    this.enableLocationButton = enableLocationButton;
    this.enableLocationCloseButton = enableLocationCloseButton;
    this.enableLocationText = enableLocationText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, and it is cast only once all three lookups succeed; for
   * example, a missing enable_location_close_button skips the cast and throws with that id's name.
   */
  @NonNull
  public static EnableLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enable_location_button;
      AgButton enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }
      id = R.id.enable_location_close_button;
      ImageView enableLocationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationCloseButton == null) {
        break missingId;
      }
      id = R.id.enable_location_text;
      TextView enableLocationText = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationText == null) {
        break missingId;
      }

      return new EnableLocationLayoutBinding((LinearLayout) rootView, enableLocationButton, enableLocationCloseButton, enableLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must not be null when attachToParent is true, because addView is called on it. The view
   * is attached before bind checks it, so a failed bind leaves it in parent.
   */
  @NonNull
  public static EnableLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.enable_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
