/*
 * Binds a ConstraintLayout screen that combines a NestedScrollView, a ProfileInformationForm, an
 * AgSingleStepper inside a LinearLayout, a RecyclerView, UnderlinedItem rows, TextViews, an
 * AGDivider, a ProgressBar, a FloatingButtonComponent and an AgButton. inflate creates the tree
 * and passes it to bind. bind resolves fourteen child views by id, in alphabetical order of field
 * name, and throws a NullPointerException naming the first absent one. A returned binding
 * therefore always has all fourteen references set.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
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

public final class RegistrationCardFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalGuestsLayout;

  @NonNull
  public final AgSingleStepper additionalGuestsStepper;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are set, and nothing in this
   * binding sets them.
   */
  @NonNull
  public final RecyclerView checkBoxRecyclerView;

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
   * The parameters follow the field order and the lookup order in bind. Adding or removing a view
   * means changing the field, this signature, the lookup and the constructor call together.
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

  @NonNull
  public static RegistrationCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break reports the failed view. For example, if
    // progress_bar is missing, the nine lookups before it succeed, the break leaves id at
    // progress_bar, and the last four lookups are skipped.
    missingId: {
      id = R.id.additional_guests_layout;
      LinearLayout additionalGuestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalGuestsLayout == null) {
        break missingId;
      }
      id = R.id.additional_guests_stepper;
      AgSingleStepper additionalGuestsStepper = ViewBindings.findChildViewById(rootView, id);
      if (additionalGuestsStepper == null) {
        break missingId;
      }
      id = R.id.check_box_recycler_view;
      RecyclerView checkBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecyclerView == null) {
        break missingId;
      }
      id = R.id.covid_divider;
      AGDivider covidDivider = ViewBindings.findChildViewById(rootView, id);
      if (covidDivider == null) {
        break missingId;
      }
      id = R.id.covid_field;
      UnderlinedItem covidField = ViewBindings.findChildViewById(rootView, id);
      if (covidField == null) {
        break missingId;
      }
      id = R.id.covid_text;
      TextView covidText = ViewBindings.findChildViewById(rootView, id);
      if (covidText == null) {
        break missingId;
      }
      id = R.id.legal_information_text;
      TextView legalInformationText = ViewBindings.findChildViewById(rootView, id);
      if (legalInformationText == null) {
        break missingId;
      }
      id = R.id.privacy_policy_field;
      UnderlinedItem privacyPolicyField = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyField == null) {
        break missingId;
      }
      id = R.id.profile_information;
      ProfileInformationForm profileInformation = ViewBindings.findChildViewById(rootView, id);
      if (profileInformation == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scan_passport_btn;
      // findChildViewById is generic, so the cast happens at this assignment. A different view
      // type under this id throws ClassCastException here rather than producing the missing-view
      // message.
      FloatingButtonComponent scanPassportBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanPassportBtn == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.sign_registration_button;
      AgButton signRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (signRegistrationButton == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions_field;
      UnderlinedItem termsAndConditionsField = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsField == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new RegistrationCardFragmentBinding((ConstraintLayout) rootView, additionalGuestsLayout, additionalGuestsStepper, checkBoxRecyclerView, covidDivider, covidField, covidText, legalInformationText, privacyPolicyField, profileInformation, progressBar, scanPassportBtn, scrollView, signRegistrationButton, termsAndConditionsField);
    }
    // Only the first missing view in lookup order is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegistrationCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root that bind
    // searches, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.registration_card_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This returns the root passed to the constructor; all the child fields are descendants of it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
