/*
 * Binds the passport screen's layout, which holds a FrameLayout and a NavBar under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument form, which
 * inflates and then calls bind. bind looks up both ids in order and throws naming the first one
 * absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InteractPassportActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavBar navBar;

  public InteractPassportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.navBar = navBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds frame_layout first and then nav_bar, so if both are absent, the message names
   * frame_layout.
   */
  @NonNull
  public static InteractPassportActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new InteractPassportActivityBinding((ConstraintLayout) rootView, frameLayout, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static InteractPassportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply before any
    // addView.
    View root = inflater.inflate(R.layout.interact_passport_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and
   * must be added by the caller, for example through an activity's setContentView.
   */
  @NonNull
  public static InteractPassportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
