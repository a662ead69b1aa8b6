/*
 * Wraps an existing view tree that contains a separator view, a bottom navigation bar and a
 * NavBar, exposing each as a typed field. Only bind creates instances; it checks the three
 * children in order and throws on the first absent one.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** A view binding for the bottom navigation view. */
public final class BottomMenuBinding {
  @NonNull
  public final View bottomNavigationSeperator;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final NavBar navBar;

  public BottomMenuBinding(
      @NonNull LinearLayout rootView,
      @NonNull View bottomNavigationSeperator,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull NavBar navBar
  ) {
    this.bottomNavigationSeperator = bottomNavigationSeperator;
    this.bottomNavigationView = bottomNavigationView;
    this.navBar = navBar;
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so when a lookup breaks out the exception
    // message names that one. If the separator and nav_bar are both missing, only the separator is
    // reported.
    int id;
    missingId: {
      id = R.id.bottom_navigation_seperator;
      View bottomNavigationSeperator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationSeperator == null) {
        break missingId;
      }
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new BottomMenuBinding((LinearLayout) rootView, bottomNavigationSeperator, bottomNavigationView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
