package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * No root view is stored. number and type are both MaterialEditText, so their constructor order
 * must not be swapped.
 */
public final class RegistrationIdentityDocumentComponentBinding {
  @NonNull
  public final DateField expiryDateField;

  @NonNull
  public final TextView identityDocumentHeader;

  @NonNull
  public final MaterialEditText number;

  @NonNull
  public final MaterialEditText type;

  /**
   * This is a separate View from type, so click handling and the text value use different
   * references.
   */
  @NonNull
  public final View typeClickableView;

  public RegistrationIdentityDocumentComponentBinding(@NonNull DateField expiryDateField,
      @NonNull TextView identityDocumentHeader,
      @NonNull MaterialEditText number, @NonNull MaterialEditText type,
      @NonNull View typeClickableView) {
    this.expiryDateField = expiryDateField;
    this.identityDocumentHeader = identityDocumentHeader;
    this.number = number;
    this.type = type;
    this.typeClickableView = typeClickableView;
  }
}
