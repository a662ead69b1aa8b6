package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GrabActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final FrameLayout grabFragmentContainer;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final LinearLayout topBarSearchLayout;

  public GrabActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchButton, @NonNull FrameLayout grabFragmentContainer,
      @NonNull FullScreenNavbar navBar, @NonNull EditText searchBarEditText,
      @NonNull LinearLayout topBarSearchLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.grabFragmentContainer = grabFragmentContainer;
    this.navBar = navBar;
    this.searchBarEditText = searchBarEditText;
    this.topBarSearchLayout = topBarSearchLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_search_button;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }
      id = R.id.grab_fragment_container;
      FrameLayout grabFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (grabFragmentContainer == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.search_bar_edit_text;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }
      id = R.id.top_bar_search_layout;
      LinearLayout topBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarSearchLayout == null) {
        break missingId;
      }

      return new GrabActivityBinding((ConstraintLayout) rootView, clearSearchButton, grabFragmentContainer, navBar, searchBarEditText, topBarSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
