package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Picture focus layout layout. */
public final class PictureFocusLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View focusFrame;

  public PictureFocusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View focusFrame) {
    this.rootView = rootView;
    this.focusFrame = focusFrame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFocusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_frame;
      View focusFrame = ViewBindings.findChildViewById(rootView, id);
      if (focusFrame == null) {
        break missingId;
      }

      return new PictureFocusLayoutBinding((ConstraintLayout) rootView, focusFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
