/*
 * Carries the views of an upload screen: a ConstraintLayout root, a button, a card, a nav bar, a
 * screenshot item and a nested ConstraintLayout, with the root exposed through getRoot. The
 * constructor stores each reference unchanged.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.ScreenShotItem;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class CovidPassportUploadFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as zzwv, exactly as the constructor receives it, so only what that type offers can be
   * called through this field.
   */
  @NonNull
  public final zzwv addScreenshotLayout;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final CardView closeButtonLayout;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final ScreenShotItem screenShotItem;

  @NonNull
  public final ConstraintLayout screenshotLayout;

  public CovidPassportUploadFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull zzwv addScreenshotLayout, @NonNull AgButton agButton,
      @NonNull CardView closeButtonLayout, @NonNull FullScreenNavbar navBar,
      @NonNull ScreenShotItem screenShotItem, @NonNull ConstraintLayout screenshotLayout) {
    this.rootView = rootView;
    this.addScreenshotLayout = addScreenshotLayout;
    this.agButton = agButton;
    this.closeButtonLayout = closeButtonLayout;
    this.navBar = navBar;
    this.screenShotItem = screenShotItem;
    this.screenshotLayout = screenshotLayout;
  }

  /**
   * Returns the root stored by the constructor, so the caller can add the whole tree to the screen
   * in one step.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
