/*
 * Binds one filter row under a ConstraintLayout root: a name text and an
 * AgSideScrollerRecyclerView. bind is the only factory. It finds filter_list, then filter_name,
 * and throws a NullPointerException naming the first one not found.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding for the list item that holds the dataset name and it's datapoints in choose room.
 */
public final class ChooseRoomFilterItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView filterList;

  @NonNull
  public final TextView filterName;

  public ChooseRoomFilterItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AgSideScrollerRecyclerView filterList,
      @NonNull TextView filterName
  ) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.filterName = filterName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only filter_list is reported, because the search stops at the
    // first null.
    missingId: {
      id = R.id.filter_list;
      AgSideScrollerRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }
      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ChooseRoomFilterItemBinding((ConstraintLayout) rootView, filterList, filterName);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
