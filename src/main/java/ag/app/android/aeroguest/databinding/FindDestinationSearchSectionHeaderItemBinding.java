/*
 * Binds a section-header row made of a divider View and a header TextView under a ConstraintLayout
 * root. inflate builds it from R.layout.find_destination_search_section_header_item and calls
 * bind, which finds both children by id or throws a NullPointerException naming the first one
 * missing. getRoot returns the root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FindDestinationSearchSectionHeaderItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View chooseRoomItemDivider;

  @NonNull
  public final TextView findDestinationSectionHeader;

  /**
   * Stores the root and both children; bind is the path that checks none of them is null.
   */
  public FindDestinationSearchSectionHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseRoomItemDivider, @NonNull TextView findDestinationSectionHeader) {
    this.rootView = rootView;
    this.chooseRoomItemDivider = chooseRoomItemDivider;
    this.findDestinationSectionHeader = findDestinationSectionHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The divider is checked first, so a layout missing both children reports
   * choose_room_item_divider. The root is cast to ConstraintLayout only after both lookups pass.
   */
  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_room_item_divider;
      View chooseRoomItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemDivider == null) {
        break missingId;
      }
      id = R.id.find_destination_section_header;
      TextView findDestinationSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationSectionHeader == null) {
        break missingId;
      }

      return new FindDestinationSearchSectionHeaderItemBinding((ConstraintLayout) rootView, chooseRoomItemDivider, findDestinationSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, because after the unattached inflate the
   * view is added with addView.
   */
  @NonNull
  public static FindDestinationSearchSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_search_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
