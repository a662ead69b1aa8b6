/*
 * Wraps the booking button layout, a LinearLayout root holding a full-width button and a two-part
 * layout with a primary and a secondary button. bind finds the four children by id, casts the root
 * itself into buttonLayout, and throws naming the first missing id. inflate builds
 * R.layout.booking_button_layout and optionally attaches it. BookingInfoLayoutBinding calls bind
 * on its included button view.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BookingButtonLayoutBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AgButton fullButton;

  @NonNull
  public final AgButton primaryButton;

  @NonNull
  public final AgButton secondaryButton;

  @NonNull
  public final ConstraintLayout twoPartButtonLayout;

  public BookingButtonLayoutBinding(@NonNull LinearLayout buttonLayout, @NonNull AgButton fullButton,
      @NonNull AgButton primaryButton, @NonNull AgButton secondaryButton,
      @NonNull ConstraintLayout twoPartButtonLayout) {
    this.buttonLayout = buttonLayout;
    this.fullButton = fullButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.twoPartButtonLayout = twoPartButtonLayout;
  }

  /**
   * Runs four lookups in order. The id variable holds the current one, so a null result breaks out
   * and the message names that id.
   */
  @NonNull
  public static BookingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_button;
      AgButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }
      id = R.id.primary_button;
      AgButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      AgButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.two_part_button_layout;
      ConstraintLayout twoPartButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoPartButtonLayout == null) {
        break missingId;
      }

      // buttonLayout is the bound view itself, cast to LinearLayout. A root of another type throws
      // a ClassCastException.
      return new BookingButtonLayoutBinding((LinearLayout) rootView, fullButton, primaryButton, secondaryButton, twoPartButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that parent provides layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.booking_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
