package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Grab found multiple bookings layout. */
public final class GrabFoundMultipleBookingsBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView multipleBookingsTitle;

  @NonNull public final TextView multipleBookingsDescription;

  @NonNull public final AgButton pmsConfirmButton;

  public GrabFoundMultipleBookingsBinding(@NonNull LinearLayout rootView, @NonNull TextView multipleBookingsTitle, @NonNull TextView multipleBookingsDescription, @NonNull AgButton pmsConfirmButton) {
    this.rootView = rootView;
    this.multipleBookingsTitle = multipleBookingsTitle;
    this.multipleBookingsDescription = multipleBookingsDescription;
    this.pmsConfirmButton = pmsConfirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabFoundMultipleBookingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multiple_bookings_title;
      TextView multipleBookingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsTitle == null) {
        break missingId;
      }
      id = R.id.multiple_bookings_description;
      TextView multipleBookingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsDescription == null) {
        break missingId;
      }
      id = R.id.pms_confirm_button;
      AgButton pmsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (pmsConfirmButton == null) {
        break missingId;
      }

      return new GrabFoundMultipleBookingsBinding((LinearLayout) rootView, multipleBookingsTitle, multipleBookingsDescription, pmsConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
