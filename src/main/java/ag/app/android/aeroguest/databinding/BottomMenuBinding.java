package ag.app.android.aeroguest.databinding;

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
}
