package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Customer support sheet layout layout. */
public final class CustomerSupportSheetLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar sheetNavBar;

  @NonNull public final TextView supportText;

  @NonNull public final AgButton agButton;

  public CustomerSupportSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar sheetNavBar, @NonNull TextView supportText, @NonNull AgButton agButton) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.supportText = supportText;
    this.agButton = agButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }
      id = R.id.ag_button;
      AgButton agButton = ViewBindings.findChildViewById(rootView, id);
      if (agButton == null) {
        break missingId;
      }

      return new CustomerSupportSheetLayoutBinding((LinearLayout) rootView, sheetNavBar, supportText, agButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomerSupportSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_support_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
