/*
 * Binds a layout that holds a booking-number EditText under a ConstraintLayout root and is used as
 * the included layout in other bindings. bind requires three children to be present, while the
 * constructor takes only the root and the EditText.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class EnterBookingPmsLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText enterBookingNumber;

  public EnterBookingPmsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText enterBookingNumber) {
    this.rootView = rootView;
    this.enterBookingNumber = enterBookingNumber;
  }

  @NonNull
  public static EnterBookingPmsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first, so a layout lacking this child fails before the EditText is looked up.
      id = R.id.arrival_divider;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.enter_booking_number;
      EditText enterBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterBookingNumber == null) {
        break missingId;
      }

      id = R.id.ref_image;
      ImageView refImage = ViewBindings.findChildViewById(rootView, id);
      if (refImage == null) {
        break missingId;
      }

      // The cast requires the root of the included layout to be a ConstraintLayout.
      return new EnterBookingPmsLayoutBinding((ConstraintLayout) rootView, enterBookingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
