/*
 * Binds the single nav bar of a terms-of-service screen. bind looks up nav_bar under the given
 * root and throws a NullPointerException naming that id if it is absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TermsOfServiceActivityBinding {
  @NonNull
  public final NavBar navBar;

  public TermsOfServiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar) {
    this.navBar = navBar;
  }

  @NonNull
  public static TermsOfServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type fails here with
      // ClassCastException once nav_bar is found.
      return new TermsOfServiceActivityBinding((ConstraintLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
