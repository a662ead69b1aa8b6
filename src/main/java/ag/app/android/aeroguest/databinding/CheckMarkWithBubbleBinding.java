/*
 * Wraps a LinearLayout holding a single circular checkmark image. inflate builds it from
 * check_mark_with_bubble and passes it to bind, which throws a NullPointerException naming
 * checkmark if that child is absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for checkmark with bubble. */
public final class CheckMarkWithBubbleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView checkmark;

  public CheckMarkWithBubbleBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleImageView checkmark
  ) {
    this.rootView = rootView;
    this.checkmark = checkmark;
  }

  @NonNull
  public static CheckMarkWithBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkmark;
      CircleImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CheckMarkWithBubbleBinding((LinearLayout) rootView, checkmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckMarkWithBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind sees the layout's own root. With attachToParent true the code
    // calls addView on parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.check_mark_with_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
