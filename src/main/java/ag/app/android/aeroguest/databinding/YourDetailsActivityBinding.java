/*
 * Binds a details screen whose only required child is a NavBar found by app_bar under a
 * ConstraintLayout root. inflate builds R.layout.your_details_activity, attaches it to parent if
 * asked, and calls bind. A one-argument overload inflates with no parent. bind throws a
 * NullPointerException naming app_bar when it is absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class YourDetailsActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar appBar;

  public YourDetailsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      NavBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once app_bar
      // is found.
      return new YourDetailsActivityBinding((ConstraintLayout) rootView, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YourDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. When parent is null, the
    // root gets no parent layout parameters from the inflater.
    View root = inflater.inflate(R.layout.your_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
