package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.UnderlinedItem;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile screen views. Most rows are UnderlinedItem, and the headers and the name,
 * logout and version lines are TextView. Fields are final and set once.
 */
public final class ProfileFragmentBinding {
  @NonNull
  public final LinearLayout activityContent;

  @NonNull
  public final UnderlinedItem addressInformationSection;

  @NonNull
  public final UnderlinedItem calendarSection;

  @NonNull
  public final UnderlinedItem contactInformationSection;

  /**
   * Unlike the fields ending in Section, currency, privacyPolicy and termsOfService drop that
   * suffix. They are still UnderlinedItem.
   */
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
   * Arguments after rootView follow alphabetical field order. Twelve are UnderlinedItem and seven
   * TextView, so swapping two of the same type compiles without error and binds the wrong row.
   * Keep the order exact when adding a field.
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
}
