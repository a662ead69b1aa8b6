/*
 * Holds the views of an expandable room service menu section (header, description, expand arrow
 * and its container, divider, content area and recycler view), and is built only through its
 * constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomServiceMenuItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentItems;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout expandArrowContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final View materialDivider;

  @NonNull
  public final AgRecyclerView recyclerView;

  /**
   * Stores the eight given references as they are; `getRoot` returns the first.
   */
  public RoomServiceMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentItems, @NonNull TextView description,
      @NonNull ImageView expandArrow, @NonNull LinearLayout expandArrowContainer,
      @NonNull TextView header, @NonNull View materialDivider,
      @NonNull AgRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentItems = contentItems;
    this.description = description;
    this.expandArrow = expandArrow;
    this.expandArrowContainer = expandArrowContainer;
    this.header = header;
    this.materialDivider = materialDivider;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
