package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialEditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Edit card layout layout. */
public final class EditCardLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CardFrontLayoutBinding cardFront;

  @NonNull public final MaterialEditText cardHolderNameField;

  @NonNull public final MaterialEditText cardNumberField;

  @NonNull public final AgTextButton deleteCardText;

  @NonNull public final MaterialEditText descriptionField;

  @NonNull public final MaterialEditText expiryDateField;

  @NonNull public final SwitchCompat primaryCardSwitch;

  @NonNull public final AgButton saveButton;

  @NonNull public final MaterialEditText securityCodeField;

  public EditCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardFrontLayoutBinding cardFront, @NonNull MaterialEditText cardHolderNameField, @NonNull MaterialEditText cardNumberField, @NonNull AgTextButton deleteCardText, @NonNull MaterialEditText descriptionField, @NonNull MaterialEditText expiryDateField, @NonNull SwitchCompat primaryCardSwitch, @NonNull AgButton saveButton, @NonNull MaterialEditText securityCodeField) {
    this.rootView = rootView;
    this.cardFront = cardFront;
    this.cardHolderNameField = cardHolderNameField;
    this.cardNumberField = cardNumberField;
    this.deleteCardText = deleteCardText;
    this.descriptionField = descriptionField;
    this.expiryDateField = expiryDateField;
    this.primaryCardSwitch = primaryCardSwitch;
    this.saveButton = saveButton;
    this.securityCodeField = securityCodeField;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
