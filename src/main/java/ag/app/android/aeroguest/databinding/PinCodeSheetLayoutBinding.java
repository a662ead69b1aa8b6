/*
 * Binds a sheet layout holding an AgButton, three TextViews and a NavBar under a ConstraintLayout
 * root. inflate creates the tree unattached, optionally adds it to parent, and then calls bind.
 * bind resolves the five children by id in a fixed order. The first absent view ends the search
 * with a NullPointerException that names it, so the constructor only ever receives a complete set.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PinCodeSheetLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final TextView keyHeaderText;

  @NonNull
  public final TextView keyMainText;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final NavBar sheetNavBar;

  public PinCodeSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton agButton, @NonNull TextView keyHeaderText, @NonNull TextView keyMainText,
      @NonNull TextView pinCode, @NonNull NavBar sheetNavBar) {
    this.rootView = rootView;
    this.agButton = agButton;
    this.keyHeaderText = keyHeaderText;
    this.keyMainText = keyMainText;
    this.pinCode = pinCode;
    this.sheetNavBar = sheetNavBar;
  }

  @NonNull
  public static PinCodeSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the view that failed. For
    // example, if pin_code is absent, the button and both key texts were found, and sheet_nav_bar
    // is never checked.
    missingId: {
      id = R.id.ag_button;
      AgButton agButton = ViewBindings.findChildViewById(rootView, id);
      if (agButton == null) {
        break missingId;
      }
      id = R.id.key_header_text;
      TextView keyHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (keyHeaderText == null) {
        break missingId;
      }
      id = R.id.key_main_text;
      TextView keyMainText = ViewBindings.findChildViewById(rootView, id);
      if (keyMainText == null) {
        break missingId;
      }
      id = R.id.pin_code;
      TextView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new PinCodeSheetLayoutBinding((ConstraintLayout) rootView, agButton, keyHeaderText, keyMainText, pinCode, sheetNavBar);
    }
    // This is reached only through a break, because success returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PinCodeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is always inflated unattached, so the returned view is the layout root that bind
    // searches.
    View root = inflater.inflate(R.layout.pin_code_sheet_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
