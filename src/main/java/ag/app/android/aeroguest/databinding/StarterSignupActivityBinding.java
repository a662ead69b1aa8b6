/*
 * Binds the twelve required child views of a sign-up screen into final fields. The screen holds
 * two sign-in cards, each with its own loader and logo, plus a header, a login text, a nav bar, a
 * scroll container and a sign-up fields component. bind looks up each id in turn under the given
 * root and returns a new instance only when all twelve are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that had no view.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SignUpFieldsComponent;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class StarterSignupActivityBinding {
  /**
   * A CardView used as a button. It is paired with facebookButtonLoader, a ProgressBar, and
   * facebookLogo, an ImageView, which sit beside it in the layout.
   */
  @NonNull
  public final CardView facebookButton;

  @NonNull
  public final ProgressBar facebookButtonLoader;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final TextView headerText;

  /**
   * The second card-style button, with its own loader and logo fields, mirroring the Facebook
   * trio.
   */
  @NonNull
  public final CardView linkedInButton;

  @NonNull
  public final ProgressBar linkedInButtonLoader;

  @NonNull
  public final ImageView linkedInLogo;

  /**
   * A TextView, not a Button, so click handling goes through ordinary View listeners.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView orSignUpText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A custom SignUpFieldsComponent, stored as a single field. Its inner inputs are reached through
   * that component, not through this binding.
   */
  @NonNull
  public final SignUpFieldsComponent signUpFieldsComponent;

  /**
   * Argument order must follow the order bind passes them in. Several neighbours share a type,
   * such as the two CardViews and the two ProgressBars, so a swap would compile yet bind the wrong
   * view.
   */
  public StarterSignupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView facebookButton, @NonNull ProgressBar facebookButtonLoader,
      @NonNull ImageView facebookLogo, @NonNull TextView headerText,
      @NonNull CardView linkedInButton, @NonNull ProgressBar linkedInButtonLoader,
      @NonNull ImageView linkedInLogo, @NonNull TextView loginButton, @NonNull NavBar navBar,
      @NonNull TextView orSignUpText, @NonNull NestedScrollView scrollView,
      @NonNull SignUpFieldsComponent signUpFieldsComponent) {
    this.facebookButton = facebookButton;
    this.facebookButtonLoader = facebookButtonLoader;
    this.facebookLogo = facebookLogo;
    this.headerText = headerText;
    this.linkedInButton = linkedInButton;
    this.linkedInButtonLoader = linkedInButtonLoader;
    this.linkedInLogo = linkedInLogo;
    this.loginButton = loginButton;
    this.navBar = navBar;
    this.orSignUpText = orSignUpText;
    this.scrollView = scrollView;
    this.signUpFieldsComponent = signUpFieldsComponent;
  }

  @NonNull
  public static StarterSignupActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block. The id variable then still holds the
    // failing id, which the throw below reports.
    missingId: {
      id = R.id.facebook_button;
      CardView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }
      id = R.id.facebook_button_loader;
      ProgressBar facebookButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (facebookButtonLoader == null) {
        break missingId;
      }
      id = R.id.facebook_logo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.linked_in_button;
      CardView linkedInButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedInButton == null) {
        break missingId;
      }
      id = R.id.linked_in_button_loader;
      ProgressBar linkedInButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (linkedInButtonLoader == null) {
        break missingId;
      }
      id = R.id.linked_in_logo;
      ImageView linkedInLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkedInLogo == null) {
        break missingId;
      }
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.or_sign_up_text;
      TextView orSignUpText = ViewBindings.findChildViewById(rootView, id);
      if (orSignUpText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.sign_up_fields_component;
      SignUpFieldsComponent signUpFieldsComponent = ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldsComponent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all children were found.
      return new StarterSignupActivityBinding((ConstraintLayout) rootView, facebookButton, facebookButtonLoader, facebookLogo, headerText, linkedInButton, linkedInButtonLoader, linkedInLogo, loginButton, navBar, orSignUpText, scrollView, signUpFieldsComponent);
    }
    // Converts the numeric id into its resource name, so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
