/*
 * Binds a two-child feedback screen, made of an AgButton and a CheckMarkWithBubble under a
 * ConstraintLayout root. inflate builds the layout, attaches it to parent only when asked, and
 * delegates to bind. bind returns an instance only if both ids are found, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.CheckMarkWithBubble;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SupportFeedbackFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  public SupportFeedbackFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull CheckMarkWithBubble checkmark) {
    this.rootView = rootView;
    this.button = button;
    this.checkmark = checkmark;
  }

  @NonNull
  public static SupportFeedbackFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.checkmark;
      CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new SupportFeedbackFragmentLayoutBinding((ConstraintLayout) rootView, button, checkmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SupportFeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_feedback_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws while the view is already in parent.
    return bind(root);
  }
}
