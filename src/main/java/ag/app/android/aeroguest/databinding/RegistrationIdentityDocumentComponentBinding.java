/*
 * Binds a group of five views: a DateField, a TextView, two MaterialEditText inputs and a plain
 * View. bind resolves them by id in a fixed order and throws a NullPointerException naming the
 * first one absent. No root reference is kept, so rootView serves only as the search root, and the
 * caller keeps hold of the tree it came from.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RegistrationIdentityDocumentComponentBinding {
  @NonNull
  public final DateField expiryDateField;

  @NonNull
  public final TextView identityDocumentHeader;

  @NonNull
  public final MaterialEditText number;

  @NonNull
  public final MaterialEditText type;

  @NonNull
  public final View typeClickableView;

  /**
   * Unlike the other bindings with a root, this constructor takes no root view. A holder of this
   * binding cannot get from it back to the containing layout.
   */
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

  @NonNull
  public static RegistrationIdentityDocumentComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break names the missing view. For example, if
    // type is absent, the expiry date, header and number were found, and type_clickable_view is
    // never checked.
    missingId: {
      id = R.id.expiry_date_field;
      DateField expiryDateField = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateField == null) {
        break missingId;
      }
      id = R.id.identity_document_header;
      TextView identityDocumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentHeader == null) {
        break missingId;
      }
      id = R.id.number;
      MaterialEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      id = R.id.type;
      MaterialEditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      id = R.id.type_clickable_view;
      // Because this is found as a plain View, any view type with this id satisfies the lookup.
      View typeClickableView = ViewBindings.findChildViewById(rootView, id);
      if (typeClickableView == null) {
        break missingId;
      }

      return new RegistrationIdentityDocumentComponentBinding(expiryDateField, identityDocumentHeader, number, type, typeClickableView);
    }
    // This is reached only through a break; the id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
