/*
 * Binds a show-more row under a ConstraintLayout root: an inner row layout and a TextView, plus
 * two divider Views that bind requires. inflate builds it from
 * R.layout.find_destination_search_show_more and passes it to bind, which checks four children in
 * order and throws on the first one missing. getRoot returns the root.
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

public final class FindDestinationSearchShowMoreBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout findDestinationShowMoreRow;

  @NonNull
  public final TextView showMoreText;

  public FindDestinationSearchShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseRoomItemDivider1, @NonNull View chooseRoomItemDivider2,
      @NonNull ConstraintLayout findDestinationShowMoreRow, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.findDestinationShowMoreRow = findDestinationShowMoreRow;
    this.showMoreText = showMoreText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All four ids must resolve, both dividers included; for example, if choose_room_item_divider2
   * is missing, the first lookup passes and the error names choose_room_item_divider2.
   */
  @NonNull
  public static FindDestinationSearchShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_room_item_divider1;
      View chooseRoomItemDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemDivider1 == null) {
        break missingId;
      }
      id = R.id.choose_room_item_divider2;
      View chooseRoomItemDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemDivider2 == null) {
        break missingId;
      }
      id = R.id.find_destination_show_more_row;
      ConstraintLayout findDestinationShowMoreRow = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationShowMoreRow == null) {
        break missingId;
      }
      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout once the four lookups succeed.
      return new FindDestinationSearchShowMoreBinding((ConstraintLayout) rootView, chooseRoomItemDivider1, chooseRoomItemDivider2, findDestinationShowMoreRow, showMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it. The view is
   * attached before bind, so a bind failure leaves it in parent.
   */
  @NonNull
  public static FindDestinationSearchShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_search_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
