package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.FloatingButtonComponent;
import ag.app.android.view.Components.ProfileInformationForm;
import ag.app.android.view.Components.UnderlinedItem;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the registration card screen under a ConstraintLayout root. Every field is final, set once
 * by the constructor, and must not be null.
 */
public final class RegistrationCardFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalGuestsLayout;

  @NonNull
  public final AgSingleStepper additionalGuestsStepper;

  @NonNull
  public final RecyclerView checkBoxRecyclerView;

  /**
   * covidDivider, covidField and covidText are three separate views. The binding groups nothing,
   * so changing one leaves the others as they were.
   */
  @NonNull
  public final AGDivider covidDivider;

  @NonNull
  public final UnderlinedItem covidField;

  @NonNull
  public final TextView covidText;

  @NonNull
  public final TextView legalInformationText;

  @NonNull
  public final UnderlinedItem privacyPolicyField;

  @NonNull
  public final ProfileInformationForm profileInformation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingButtonComponent scanPassportBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AgButton signRegistrationButton;

  @NonNull
  public final UnderlinedItem termsAndConditionsField;

  /**
   * Arguments after rootView follow alphabetical field order. Three are UnderlinedItem and two
   * TextView, so a swap among them compiles but binds the wrong view.
   */
  public RegistrationCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalGuestsLayout,
      @NonNull AgSingleStepper additionalGuestsStepper,
      @NonNull RecyclerView checkBoxRecyclerView, @NonNull AGDivider covidDivider,
      @NonNull UnderlinedItem covidField, @NonNull TextView covidText,
      @NonNull TextView legalInformationText, @NonNull UnderlinedItem privacyPolicyField,
      @NonNull ProfileInformationForm profileInformation, @NonNull ProgressBar progressBar,
      @NonNull FloatingButtonComponent scanPassportBtn,
      @NonNull NestedScrollView scrollView, @NonNull AgButton signRegistrationButton,
      @NonNull UnderlinedItem termsAndConditionsField) {
    this.rootView = rootView;
    this.additionalGuestsLayout = additionalGuestsLayout;
    this.additionalGuestsStepper = additionalGuestsStepper;
    this.checkBoxRecyclerView = checkBoxRecyclerView;
    this.covidDivider = covidDivider;
    this.covidField = covidField;
    this.covidText = covidText;
    this.legalInformationText = legalInformationText;
    this.privacyPolicyField = privacyPolicyField;
    this.profileInformation = profileInformation;
    this.progressBar = progressBar;
    this.scanPassportBtn = scanPassportBtn;
    this.scrollView = scrollView;
    this.signRegistrationButton = signRegistrationButton;
    this.termsAndConditionsField = termsAndConditionsField;
  }
}
