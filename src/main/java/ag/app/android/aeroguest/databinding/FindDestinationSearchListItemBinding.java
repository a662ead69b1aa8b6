package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one search result row, with both a small and a large type image.
 */
public final class FindDestinationSearchListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewSearchTypeImageLarge;

  @NonNull
  public final View chooseRoomItemDivider;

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

  /**
   * The two divider Views, the two ImageViews, and rootView with findDestinationItemRow come in
   * same-typed pairs. Swapping within a pair compiles but binds the wrong view.
   */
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
}
