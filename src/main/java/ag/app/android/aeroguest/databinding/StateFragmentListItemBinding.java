package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One row of the state picker: the state's name and its code.
 */
public final class StateFragmentListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stateCode;

  @NonNull
  public final TextView stateName;

  public StateFragmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stateCode, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.stateCode = stateCode;
    this.stateName = stateName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_code;
      TextView stateCode = ViewBindings.findChildViewById(rootView, id);
      if (stateCode == null) {
        break missingId;
      }
      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      return new StateFragmentListItemBinding((ConstraintLayout) rootView, stateCode, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
