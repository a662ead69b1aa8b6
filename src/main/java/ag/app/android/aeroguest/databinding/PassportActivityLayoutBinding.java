/*
 * Inflates the passport screen layout and keeps typed references to its root and some of its child
 * views. The inflate method looks up each required view by id, in a fixed order. It stops at the
 * first one that is absent and throws an exception naming it. Only when every lookup succeeds does
 * it pass the views to the constructor, so a returned binding never holds a null field.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PassportActivityLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton addPassportBtn;

  @NonNull
  public final TextView addPassportTitle;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageView passportImage;

  /**
   * The views are stored exactly as given, with no lookup or check. Code that builds a binding
   * directly must pass views taken from one tree, or getRoot and the child fields will refer to
   * different screens.
   */
  public PassportActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton addPassportBtn, @NonNull TextView addPassportTitle, @NonNull NavBar navBar,
      @NonNull ImageView passportImage) {
    this.rootView = rootView;
    this.addPassportBtn = addPassportBtn;
    this.addPassportTitle = addPassportTitle;
    this.navBar = navBar;
    this.passportImage = passportImage;
  }

  @NonNull
  public static PassportActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group) {
    // attachToRoot is false, so group only supplies layout parameters for the root and the new
    // tree is not added to it. The caller attaches getRoot() itself. With a null group, the root's
    // layout attributes have no parent to resolve against.
    View rootView = inflater.inflate(R.layout.passport_activity_layout, group, false);
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a
    // lookup breaks out. For example, if add_passport_btn exists but add_passport_text does not,
    // the second check breaks with id still holding add_passport_text, and the later lookups never
    // run.
    missingId: {
      id = R.id.add_passport_btn;
      AgButton addPassportBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPassportBtn == null) {
        break missingId;
      }

      id = R.id.add_passport_text;
      TextView addPassportText = ViewBindings.findChildViewById(rootView, id);
      if (addPassportText == null) {
        break missingId;
      }

      id = R.id.add_passport_title;
      TextView addPassportTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPassportTitle == null) {
        break missingId;
      }

      id = R.id.interact_frame;
      FrameLayout interactFrame = ViewBindings.findChildViewById(rootView, id);
      if (interactFrame == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.passport_image;
      ImageView passportImage = ViewBindings.findChildViewById(rootView, id);
      if (passportImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PassportActivityLayoutBinding((ConstraintLayout) rootView, addPassportBtn,
          addPassportTitle, navBar, passportImage);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
