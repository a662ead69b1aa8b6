/*
 * Binds a navigation bar layout: a container with left, right and support action areas and their
 * icons, a right action text, a title block with header and body texts, a solo text, a
 * notification dot and a shadow view. bind looks up fourteen children by ID in alphabetical order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID. The root cast requires a ConstraintLayout.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NavBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The title is a ConstraintLayout group, unlike its header and body, which are text views.
   */
  @NonNull
  public final ConstraintLayout activityTitle;

  @NonNull
  public final TextView activityTitleBody;

  @NonNull
  public final TextView activityTitleHeader;

  @NonNull
  public final ConstraintLayout leftAction;

  @NonNull
  public final ImageView leftActionIcon;

  /**
   * A child looked up by ID, distinct from rootView, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout navbarContainer;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ConstraintLayout rightAction;

  @NonNull
  public final ImageView rightActionIcon;

  @NonNull
  public final TextView rightActionText;

  /**
   * Typed as plain View, so a view of any type at the shadow ID satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView soloText;

  @NonNull
  public final ConstraintLayout supportAction;

  @NonNull
  public final ImageView supportActionIcon;

  /**
   * Most parameters share the ConstraintLayout, ImageView or TextView type, so argument order,
   * which follows bind's alphabetical lookups, is the only guard against crossing views.
   */
  public NavBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTitle, @NonNull TextView activityTitleBody,
      @NonNull TextView activityTitleHeader, @NonNull ConstraintLayout leftAction,
      @NonNull ImageView leftActionIcon, @NonNull ConstraintLayout navbarContainer,
      @NonNull ImageView notificationDot, @NonNull ConstraintLayout rightAction,
      @NonNull ImageView rightActionIcon, @NonNull TextView rightActionText, @NonNull View shadow,
      @NonNull TextView soloText, @NonNull ConstraintLayout supportAction,
      @NonNull ImageView supportActionIcon) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.activityTitleBody = activityTitleBody;
    this.activityTitleHeader = activityTitleHeader;
    this.leftAction = leftAction;
    this.leftActionIcon = leftActionIcon;
    this.navbarContainer = navbarContainer;
    this.notificationDot = notificationDot;
    this.rightAction = rightAction;
    this.rightActionIcon = rightActionIcon;
    this.rightActionText = rightActionText;
    this.shadow = shadow;
    this.soloText = soloText;
    this.supportAction = supportAction;
    this.supportActionIcon = supportActionIcon;
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; if
    // notification_dot is absent, id still holds that ID and the lookups after it never run.
    missingId: {
      id = R.id.activity_title;
      ConstraintLayout activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }
      id = R.id.activity_title_body;
      TextView activityTitleBody = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleBody == null) {
        break missingId;
      }
      id = R.id.activity_title_header;
      TextView activityTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleHeader == null) {
        break missingId;
      }
      id = R.id.left_action;
      ConstraintLayout leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }
      id = R.id.left_action_icon;
      ImageView leftActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftActionIcon == null) {
        break missingId;
      }
      id = R.id.navbar_container;
      ConstraintLayout navbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navbarContainer == null) {
        break missingId;
      }
      id = R.id.notification_dot;
      ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }
      id = R.id.right_action;
      ConstraintLayout rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }
      id = R.id.right_action_icon;
      ImageView rightActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightActionIcon == null) {
        break missingId;
      }
      id = R.id.right_action_text;
      TextView rightActionText = ViewBindings.findChildViewById(rootView, id);
      if (rightActionText == null) {
        break missingId;
      }
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      id = R.id.solo_text;
      TextView soloText = ViewBindings.findChildViewById(rootView, id);
      if (soloText == null) {
        break missingId;
      }
      id = R.id.support_action;
      ConstraintLayout supportAction = ViewBindings.findChildViewById(rootView, id);
      if (supportAction == null) {
        break missingId;
      }
      id = R.id.support_action_icon;
      ImageView supportActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportActionIcon == null) {
        break missingId;
      }

      // The cast is checked only after all fourteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new NavBarBinding((ConstraintLayout) rootView, activityTitle, activityTitleBody, activityTitleHeader, leftAction, leftActionIcon, navbarContainer, notificationDot, rightAction, rightActionIcon, rightActionText, shadow, soloText, supportAction, supportActionIcon);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no name in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
