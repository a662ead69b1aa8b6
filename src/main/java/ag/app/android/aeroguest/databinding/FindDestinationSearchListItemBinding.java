/*
 * Binds one search-result row: a ConstraintLayout root, an inner row layout, a description
 * TextView, two ImageViews (one inside a CardView) and two divider Views. inflate builds the row
 * from R.layout.find_destination_search_list_item and calls bind, which locates the seven children
 * by id and throws on the first one absent. getRoot returns the cast root. The references are
 * fixed once, so code that reuses a row reaches them without repeated lookups.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FindDestinationSearchListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewSearchTypeImageLarge;

  /**
   * A plain View used as a separator. The same id choose_room_item_divider also appears in the
   * section-header binding, and each bind searches only below its own root.
   */
  @NonNull
  public final View chooseRoomItemDivider;

  /**
   * A second plain View divider, looked up by its own id.
   */
  @NonNull
  public final View findDestinationItemDividerLong;

  @NonNull
  public final ConstraintLayout findDestinationItemRow;

  @NonNull
  public final TextView searchDescription;

  @NonNull
  public final ImageView searchTypeImage;

  @NonNull
  public final ImageView searchTypeImageLarge;

  public FindDestinationSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardviewSearchTypeImageLarge, @NonNull View chooseRoomItemDivider,
      @NonNull View findDestinationItemDividerLong,
      @NonNull ConstraintLayout findDestinationItemRow, @NonNull TextView searchDescription,
      @NonNull ImageView searchTypeImage, @NonNull ImageView searchTypeImageLarge) {
    this.rootView = rootView;
    this.cardviewSearchTypeImageLarge = cardviewSearchTypeImageLarge;
    this.chooseRoomItemDivider = chooseRoomItemDivider;
    this.findDestinationItemDividerLong = findDestinationItemDividerLong;
    this.findDestinationItemRow = findDestinationItemRow;
    this.searchDescription = searchDescription;
    this.searchTypeImage = searchTypeImage;
    this.searchTypeImageLarge = searchTypeImageLarge;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Seven lookups run in field order; when the large image is missing, for example, the first six
   * pass and the message names search_type_image_large. findChildViewById returns its result
   * through a generic type, so a view of the wrong class under a matching id fails with
   * ClassCastException at the assignment rather than with the NullPointerException below.
   */
  @NonNull
  public static FindDestinationSearchListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview_search_type_image_large;
      CardView cardviewSearchTypeImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSearchTypeImageLarge == null) {
        break missingId;
      }
      id = R.id.choose_room_item_divider;
      View chooseRoomItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItemDivider == null) {
        break missingId;
      }
      id = R.id.find_destination_item_divider_long;
      View findDestinationItemDividerLong = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationItemDividerLong == null) {
        break missingId;
      }
      id = R.id.find_destination_item_row;
      ConstraintLayout findDestinationItemRow = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationItemRow == null) {
        break missingId;
      }
      id = R.id.search_description;
      TextView searchDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDescription == null) {
        break missingId;
      }
      id = R.id.search_type_image;
      ImageView searchTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeImage == null) {
        break missingId;
      }
      id = R.id.search_type_image_large;
      ImageView searchTypeImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeImageLarge == null) {
        break missingId;
      }

      // Reached only with all seven children non-null; the root is cast to ConstraintLayout here.
      return new FindDestinationSearchListItemBinding((ConstraintLayout) rootView, cardviewSearchTypeImageLarge, chooseRoomItemDivider, findDestinationItemDividerLong, findDestinationItemRow, searchDescription, searchTypeImage, searchTypeImageLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflated unattached, so parent only supplies layout parameters; with attachToParent true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static FindDestinationSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
