package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the screen that adds an e-mail address or edits one (primary switch, resend confirmation, delete).
 */
public final class EmailAddFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blockingView;

  @NonNull
  public final TextView contactInformationDescription;

  @NonNull
  public final TextView contactInformationTitle;

  @NonNull
  public final AgTextButton deleteEmailAddress;

  @NonNull
  public final LinearLayout deleteEmailLayout;

  @NonNull
  public final SwitchCompat emailAddPrimarySwitch;

  @NonNull
  public final MaterialEditText emailAddressField;

  @NonNull
  public final TextView primaryEmailDescriptionText;

  @NonNull
  public final AgTextButton resendConfirmationButton;

  @NonNull
  public final LinearLayout resendConfirmationLayout;

  @NonNull
  public final AgButton saveButton;

  public EmailAddFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View blockingView, @NonNull TextView contactInformationDescription, @NonNull TextView contactInformationTitle, @NonNull AgTextButton deleteEmailAddress, @NonNull LinearLayout deleteEmailLayout, @NonNull SwitchCompat emailAddPrimarySwitch, @NonNull MaterialEditText emailAddressField, @NonNull TextView primaryEmailDescriptionText, @NonNull AgTextButton resendConfirmationButton, @NonNull LinearLayout resendConfirmationLayout, @NonNull AgButton saveButton) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.contactInformationDescription = contactInformationDescription;
    this.contactInformationTitle = contactInformationTitle;
    this.deleteEmailAddress = deleteEmailAddress;
    this.deleteEmailLayout = deleteEmailLayout;
    this.emailAddPrimarySwitch = emailAddPrimarySwitch;
    this.emailAddressField = emailAddressField;
    this.primaryEmailDescriptionText = primaryEmailDescriptionText;
    this.resendConfirmationButton = resendConfirmationButton;
    this.resendConfirmationLayout = resendConfirmationLayout;
    this.saveButton = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
