/*
 * Holds the views of a support request form: an edit text with its description title, a terms
 * checkbox and terms text, a screenshot section with its title, item and add control, an info
 * text, a close control and a submit button. All twelve references are final and set once through
 * the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScreenShotItem;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class NewSupportRequestFragmentLayoutBinding {
  @NonNull
  public final zzwv addScreenshotLayout;

  @NonNull
  public final TextView agTerms;

  @NonNull
  public final CardView closeButtonLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ScreenShotItem screenShotItem;

  /**
   * screenshotLayout and topLevelLayout are both ConstraintLayout, so their constructor positions
   * must not be swapped.
   */
  @NonNull
  public final ConstraintLayout screenshotLayout;

  @NonNull
  public final TextView screenshotTitle;

  @NonNull
  public final AgButton submitButton;

  @NonNull
  public final EditText supportEditText;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final ConstraintLayout topLevelLayout;

  /**
   * rootView comes first, then the twelve views in the same order as the field declarations;
   * several share the TextView type, so order alone keeps them apart.
   */
  public NewSupportRequestFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull zzwv addScreenshotLayout, @NonNull TextView agTerms,
      @NonNull CardView closeButtonLayout, @NonNull TextView descriptionTitle,
      @NonNull TextView infoText, @NonNull ScreenShotItem screenShotItem,
      @NonNull ConstraintLayout screenshotLayout, @NonNull TextView screenshotTitle,
      @NonNull AgButton submitButton, @NonNull EditText supportEditText,
      @NonNull CheckBox termsCheckbox, @NonNull ConstraintLayout topLevelLayout) {
    this.addScreenshotLayout = addScreenshotLayout;
    this.agTerms = agTerms;
    this.closeButtonLayout = closeButtonLayout;
    this.descriptionTitle = descriptionTitle;
    this.infoText = infoText;
    this.screenShotItem = screenShotItem;
    this.screenshotLayout = screenshotLayout;
    this.screenshotTitle = screenshotTitle;
    this.submitButton = submitButton;
    this.supportEditText = supportEditText;
    this.termsCheckbox = termsCheckbox;
    this.topLevelLayout = topLevelLayout;
  }

}
