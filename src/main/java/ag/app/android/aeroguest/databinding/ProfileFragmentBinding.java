/*
 * Binds the profile screen layout: a ConstraintLayout root holding a NestedScrollView and
 * LinearLayout, UnderlinedItem rows, TextView labels, a CircleImageView and a
 * FloatingActionButton. inflate creates the tree and passes it to bind. bind resolves twenty-three
 * child views by id, in alphabetical order of field name, and throws a NullPointerException naming
 * the first that is absent. Only a complete set reaches the constructor, so each field of a
 * returned binding is non-null and comes from the same tree as rootView.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.UnderlinedItem;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityContent;

  @NonNull
  public final UnderlinedItem addressInformationSection;

  @NonNull
  public final UnderlinedItem calendarSection;

  @NonNull
  public final UnderlinedItem contactInformationSection;

  @NonNull
  public final UnderlinedItem currency;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final UnderlinedItem notificationPreferencesSection;

  @NonNull
  public final UnderlinedItem passportSection;

  @NonNull
  public final UnderlinedItem paymentMethodsSection;

  @NonNull
  public final UnderlinedItem personalInformationSection;

  @NonNull
  public final UnderlinedItem privacyPolicy;

  @NonNull
  public final FloatingActionButton profileCaptureImage;

  /**
   * This view type comes from the de.hdodenhof circleimageview library, so that class must be
   * available when the layout is inflated.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final UnderlinedItem receiptsSection;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView shortcutsText;

  @NonNull
  public final UnderlinedItem socialAccountsSection;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final UnderlinedItem termsOfService;

  @NonNull
  public final TextView travelIdentityText;

  @NonNull
  public final TextView versionText;

  /**
   * The parameters follow the field order and the lookup order in bind. Adding a view means
   * updating the field, this signature, the assignments, the lookup and the call in bind together.
   */
  public ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityContent,
      @NonNull UnderlinedItem addressInformationSection,
      @NonNull UnderlinedItem calendarSection, @NonNull UnderlinedItem contactInformationSection,
      @NonNull UnderlinedItem currency, @NonNull TextView logoutText, @NonNull TextView nameText,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull UnderlinedItem notificationPreferencesSection,
      @NonNull UnderlinedItem passportSection, @NonNull UnderlinedItem paymentMethodsSection,
      @NonNull UnderlinedItem personalInformationSection, @NonNull UnderlinedItem privacyPolicy,
      @NonNull FloatingActionButton profileCaptureImage,
      @NonNull CircleImageView profileImage, @NonNull UnderlinedItem receiptsSection,
      @NonNull TextView settingsText, @NonNull TextView shortcutsText,
      @NonNull UnderlinedItem socialAccountsSection, @NonNull TextView supportText,
      @NonNull UnderlinedItem termsOfService, @NonNull TextView travelIdentityText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.addressInformationSection = addressInformationSection;
    this.calendarSection = calendarSection;
    this.contactInformationSection = contactInformationSection;
    this.currency = currency;
    this.logoutText = logoutText;
    this.nameText = nameText;
    this.nestedScrollView = nestedScrollView;
    this.notificationPreferencesSection = notificationPreferencesSection;
    this.passportSection = passportSection;
    this.paymentMethodsSection = paymentMethodsSection;
    this.personalInformationSection = personalInformationSection;
    this.privacyPolicy = privacyPolicy;
    this.profileCaptureImage = profileCaptureImage;
    this.profileImage = profileImage;
    this.receiptsSection = receiptsSection;
    this.settingsText = settingsText;
    this.shortcutsText = shortcutsText;
    this.socialAccountsSection = socialAccountsSection;
    this.supportText = supportText;
    this.termsOfService = termsOfService;
    this.travelIdentityText = travelIdentityText;
    this.versionText = versionText;
  }

  /**
   * This returns the root passed to the constructor. Every child field is a descendant of this
   * view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break reports the failed view. For example, if
    // passport_section is missing, the nine lookups before it succeed, the break leaves id at
    // passport_section, and the remaining thirteen are skipped.
    missingId: {
      id = R.id.activity_content;
      LinearLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }
      id = R.id.address_information_section;
      UnderlinedItem addressInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (addressInformationSection == null) {
        break missingId;
      }
      id = R.id.calendar_section;
      UnderlinedItem calendarSection = ViewBindings.findChildViewById(rootView, id);
      if (calendarSection == null) {
        break missingId;
      }
      id = R.id.contact_information_section;
      UnderlinedItem contactInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationSection == null) {
        break missingId;
      }
      id = R.id.currency;
      UnderlinedItem currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }
      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.notification_preferences_section;
      UnderlinedItem notificationPreferencesSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreferencesSection == null) {
        break missingId;
      }
      id = R.id.passport_section;
      UnderlinedItem passportSection = ViewBindings.findChildViewById(rootView, id);
      if (passportSection == null) {
        break missingId;
      }
      id = R.id.payment_methods_section;
      UnderlinedItem paymentMethodsSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSection == null) {
        break missingId;
      }
      id = R.id.personal_information_section;
      UnderlinedItem personalInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationSection == null) {
        break missingId;
      }
      id = R.id.privacy_policy;
      UnderlinedItem privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      id = R.id.profile_capture_image;
      // findChildViewById is generic, so the cast happens at this assignment. If the layout
      // declares another view type under this id, a ClassCastException is thrown here rather than
      // a missing-view error.
      FloatingActionButton profileCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (profileCaptureImage == null) {
        break missingId;
      }
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.receipts_section;
      UnderlinedItem receiptsSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptsSection == null) {
        break missingId;
      }
      id = R.id.settings_text;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }
      id = R.id.shortcuts_text;
      TextView shortcutsText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsText == null) {
        break missingId;
      }
      id = R.id.social_accounts_section;
      UnderlinedItem socialAccountsSection = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountsSection == null) {
        break missingId;
      }
      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }
      id = R.id.terms_of_service;
      UnderlinedItem termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }
      id = R.id.travel_identity_text;
      TextView travelIdentityText = ViewBindings.findChildViewById(rootView, id);
      if (travelIdentityText == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, activityContent, addressInformationSection, calendarSection, contactInformationSection, currency, logoutText, nameText, nestedScrollView, notificationPreferencesSection, passportSection, paymentMethodsSection, personalInformationSection, privacyPolicy, profileCaptureImage, profileImage, receiptsSection, settingsText, shortcutsText, socialAccountsSection, supportText, termsOfService, travelIdentityText, versionText);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    // Fixing one may reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root itself and parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
