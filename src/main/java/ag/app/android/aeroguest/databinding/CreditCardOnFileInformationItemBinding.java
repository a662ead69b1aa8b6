package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AGLabel;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the card-on-file note: a label, a header and the text.
 */
public final class CreditCardOnFileInformationItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AGLabel label;

  @NonNull
  public final TextView text;

  public CreditCardOnFileInformationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull AGLabel label, @NonNull TextView text) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.label = label;
    this.text = text;
  }

  @NonNull
  public static CreditCardOnFileInformationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.label;
      AGLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CreditCardOnFileInformationItemBinding((LinearLayout) rootView, headerText, label, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
