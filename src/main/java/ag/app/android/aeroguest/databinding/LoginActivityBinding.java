/*
 * Binds the login screen's layout. bind looks up 15 child ids in alphabetical order and passes
 * them, with the cast root, to the constructor, or throws naming the first id that was absent. The
 * constructor accepts the root but keeps no field for it, and there is no getRoot or inflate.
 * Callers therefore inflate the layout themselves, call bind, and reach views only through these
 * fields.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.Components.PhoneNumberField;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class LoginActivityBinding {
  /**
   * The two ProgressBar and ImageView pairs are stored separately from the two CardView fields.
   * The binding ties no views together; callers manage each pair.
   */
  @NonNull
  public final ProgressBar facebookButtonLoader;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar linkedInButtonLoader;

  @NonNull
  public final ImageView linkedInLogo;

  @NonNull
  public final AgButton login;

  @NonNull
  public final CardView loginFacebookButton;

  @NonNull
  public final CardView loginLinkedInButton;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noAccountText;

  @NonNull
  public final TextView orLoginText;

  /**
   * PasswordField and PhoneNumberField are the app's own input components, and the casts in bind
   * require those exact classes or their subclasses.
   */
  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final PhoneNumberField phoneNumberInput;

  /**
   * rootView must be a ConstraintLayout to match bind's cast, but it is not assigned to any field.
   * Several parameters share the type TextView, ProgressBar, ImageView or CardView, so keeping the
   * argument order in bind aligned with this list is what keeps views on the right fields.
   */
  public LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar facebookButtonLoader, @NonNull ImageView facebookLogo,
      @NonNull TextView forgotPassword, @NonNull TextView headerText,
      @NonNull ProgressBar linkedInButtonLoader, @NonNull ImageView linkedInLogo,
      @NonNull AgButton login, @NonNull CardView loginFacebookButton,
      @NonNull CardView loginLinkedInButton, @NonNull NavBar navBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noAccountText,
      @NonNull TextView orLoginText, @NonNull PasswordField passwordField,
      @NonNull PhoneNumberField phoneNumberInput) {
    this.facebookButtonLoader = facebookButtonLoader;
    this.facebookLogo = facebookLogo;
    this.forgotPassword = forgotPassword;
    this.headerText = headerText;
    this.linkedInButtonLoader = linkedInButtonLoader;
    this.linkedInLogo = linkedInLogo;
    this.login = login;
    this.loginFacebookButton = loginFacebookButton;
    this.loginLinkedInButton = loginLinkedInButton;
    this.navBar = navBar;
    this.nestedScrollView = nestedScrollView;
    this.noAccountText = noAccountText;
    this.orLoginText = orLoginText;
    this.passwordField = passwordField;
    this.phoneNumberInput = phoneNumberInput;
  }

  /**
   * Each step stores the id and then searches for it. The first null result jumps out with id
   * still holding that id, so exactly one id is named and no later view is searched.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id name; for example, with both header_text and login
      // absent, the message names header_text.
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
      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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
      // The id login must resolve to an AgButton. A stock Button under that id throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.login;
      AgButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      id = R.id.login_facebook_button;
      CardView loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }
      id = R.id.login_linked_in_button;
      CardView loginLinkedInButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkedInButton == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The scroll container is required and found like the rest. It is searched below the root,
      // so the root's own id does not satisfy this lookup.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.no_account_text;
      TextView noAccountText = ViewBindings.findChildViewById(rootView, id);
      if (noAccountText == null) {
        break missingId;
      }
      id = R.id.or_login_text;
      TextView orLoginText = ViewBindings.findChildViewById(rootView, id);
      if (orLoginText == null) {
        break missingId;
      }
      id = R.id.password_field;
      PasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      id = R.id.phone_number_input;
      PhoneNumberField phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 15 lookups have succeeded.
      return new LoginActivityBinding((ConstraintLayout) rootView, facebookButtonLoader, facebookLogo, forgotPassword, headerText, linkedInButtonLoader, linkedInLogo, login, loginFacebookButton, loginLinkedInButton, navBar, nestedScrollView, noAccountText, orLoginText, passwordField, phoneNumberInput);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/password_field, and throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
