/*
 * Binds the arrival date layout: a `ConstraintLayout` root with a single date text view. `inflate`
 * creates the tree, optionally attaches it, and then calls `bind`. `bind` throws with the resource
 * name if the text view is absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SetArrivalDateLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalDateText;

  public SetArrivalDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDateText) {
    this.rootView = rootView;
    this.arrivalDateText = arrivalDateText;
  }

  /**
   * Requires the tree's root to be a `ConstraintLayout` containing `arrival_date_text`.
   */
  @NonNull
  public static SetArrivalDateLayoutBinding bind(@NonNull View rootView) {
    // With one lookup, `id` can only name `arrival_date_text` when the throw is reached.
    int id;
    missingId: {
      id = R.id.arrival_date_text;
      TextView arrivalDateText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateText == null) {
        break missingId;
      }

      return new SetArrivalDateLayoutBinding((ConstraintLayout) rootView, arrivalDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetArrivalDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that attachment is decided by `attachToParent` below.
    View root = inflater.inflate(R.layout.set_arrival_date_layout, parent, false);
    // A null `parent` with `attachToParent` true fails at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
