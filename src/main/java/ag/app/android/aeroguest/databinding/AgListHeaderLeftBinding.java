/*
 * Binds a left-aligned variant of the list header that uses the same child id, header_list_text,
 * as AgListHeaderBinding. A missing text view raises an exception naming that id.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AgListHeaderLeftBinding {
    public final TextView headerListText;
    public final LinearLayout rootView;

    public AgListHeaderLeftBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.headerListText = textView;
    }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout; the labeled block breaks to the throw with id still set to
   * the child that was not found.
   */
  @NonNull
  public static AgListHeaderLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_list_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AgListHeaderLeftBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
