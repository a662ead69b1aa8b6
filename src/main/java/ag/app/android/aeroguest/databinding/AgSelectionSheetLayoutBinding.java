package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the selection sheet: its nav bar and the list of choices.
 */
public final class AgSelectionSheetLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final RecyclerView selectionItemList;

  public AgSelectionSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull RecyclerView selectionItemList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.selectionItemList = selectionItemList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSelectionSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.selection_item_list;
      RecyclerView selectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (selectionItemList == null) {
        break missingId;
      }

      return new AgSelectionSheetLayoutBinding((LinearLayout) rootView, navBar, selectionItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AgSelectionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_selection_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
