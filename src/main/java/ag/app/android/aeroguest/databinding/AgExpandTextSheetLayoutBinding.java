package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the expandable text sheet: its nav bar, title and text.
 */
public final class AgExpandTextSheetLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar expandSheetNavBar;

  @NonNull
  public final TextView expandSheetText;

  @NonNull
  public final TextView expandSheetTitle;

  public AgExpandTextSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar expandSheetNavBar, @NonNull TextView expandSheetText, @NonNull TextView expandSheetTitle) {
    this.rootView = rootView;
    this.expandSheetNavBar = expandSheetNavBar;
    this.expandSheetText = expandSheetText;
    this.expandSheetTitle = expandSheetTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgExpandTextSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_sheet_nav_bar;
      NavBar expandSheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (expandSheetNavBar == null) {
        break missingId;
      }
      id = R.id.expand_sheet_text;
      TextView expandSheetText = ViewBindings.findChildViewById(rootView, id);
      if (expandSheetText == null) {
        break missingId;
      }
      id = R.id.expand_sheet_title;
      TextView expandSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandSheetTitle == null) {
        break missingId;
      }

      return new AgExpandTextSheetLayoutBinding((LinearLayout) rootView, expandSheetNavBar, expandSheetText, expandSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AgExpandTextSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_expand_text_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
