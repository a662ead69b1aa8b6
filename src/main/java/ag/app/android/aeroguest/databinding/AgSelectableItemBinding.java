package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a selectable option: its image, text, charge and checkmark.
 */
public final class AgSelectableItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public AgSelectableItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chargeText, @NonNull ImageView checkMark, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.chargeText = chargeText;
    this.checkMark = checkMark;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charge_text;
      TextView chargeText = ViewBindings.findChildViewById(rootView, id);
      if (chargeText == null) {
        break missingId;
      }
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AgSelectableItemBinding((ConstraintLayout) rootView, chargeText, checkMark, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
