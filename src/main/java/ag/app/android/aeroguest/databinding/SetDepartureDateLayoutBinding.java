/*
 * Binds the departure date layout: a date text view, an arrow view and a departure image view
 * under a root group. Two constructors accept different concrete view types, and the fields are
 * declared as `View` and `ViewGroup` so either constructor can fill them. `inflate` creates the
 * tree, may attach it, then calls `bind`. `bind` looks up three children in order and calls the
 * first constructor.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgTextButton;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SetDepartureDateLayoutBinding {
  /**
   * Declared as `ViewGroup` so both a `LinearLayout` and a `ConstraintLayout` root fit; `getRoot`
   * returns this type.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final View arrowImage;

  @NonNull
  public final View departureImage;

  /**
   * Used by `bind`; note that the argument order here is date text, arrow, image.
   */
  public SetDepartureDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureDateText, @NonNull TextView arrowImage,
      @NonNull AgTextButton departureImage) {
    this.rootView = rootView;
    this.departureDateText = departureDateText;
    this.arrowImage = arrowImage;
    this.departureImage = departureImage;
  }

  /**
   * Alternative form for a `ConstraintLayout` root with image views; its argument order puts the
   * arrow before the date text.
   */
  public SetDepartureDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView departureDateText,
      @NonNull ImageView departureImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.departureDateText = departureDateText;
    this.departureImage = departureImage;
  }

  @NonNull
  public static SetDepartureDateLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so a failed lookup is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order date text, arrow, departure image.
      id = R.id.departure_date_text;
      TextView departureDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }
      id = R.id.arrow_image;
      TextView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = R.id.departure_image;
      AgTextButton departureImage = ViewBindings.findChildViewById(rootView, id);
      if (departureImage == null) {
        break missingId;
      }

      // Casts the root to `LinearLayout`, which selects the first constructor; any other root type
      // throws `ClassCastException`.
      return new SetDepartureDateLayoutBinding((LinearLayout) rootView, departureDateText, arrowImage, departureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetDepartureDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds to `parent` only when asked; `parent` must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.set_departure_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
