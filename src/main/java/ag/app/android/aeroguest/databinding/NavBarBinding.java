package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Navigation bar with left, right and support actions. Each action is a ConstraintLayout with its
 * own icon, and the right action also has a text. navbarContainer is a separate field from
 * rootView.
 */
public final class NavBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView soloText;

  @NonNull
  public final ConstraintLayout supportAction;

  @NonNull
  public final ImageView supportActionIcon;

  /**
   * Six ConstraintLayouts, four ImageViews and four TextViews are passed by position. A swapped
   * argument of the same type compiles and binds the wrong view.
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

}
