/*
 * Binds a row in a shared-with list: an avatar in a circular image view, a name, and a remove
 * control made of a card, an inner layout and a text. `inflate` creates the tree, may attach it to
 * `parent`, and calls `bind`. `bind` looks up six IDs in order and throws at the first one
 * missing, naming its resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SharedWithListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout removeInnerLayout;

  @NonNull
  public final CardView removeLayout;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final CircleImageView sharedWithItemImage;

  @NonNull
  public final TextView sharedWithItemName;

  /**
   * `divider` is part of the signature so `bind` can pass what it found, but it is not assigned to
   * a field.
   */
  public SharedWithListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout removeInnerLayout, @NonNull CardView removeLayout,
      @NonNull TextView removeText, @NonNull CircleImageView sharedWithItemImage,
      @NonNull TextView sharedWithItemName) {
    this.rootView = rootView;
    this.removeInnerLayout = removeInnerLayout;
    this.removeLayout = removeLayout;
    this.removeText = removeText;
    this.sharedWithItemImage = sharedWithItemImage;
    this.sharedWithItemName = sharedWithItemName;
  }

  /**
   * Expects the tree's root to be a `LinearLayout`; children are searched beneath it.
   */
  @NonNull
  public static SharedWithListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that could not be found.
    int id;
    missingId: {
      // The divider must exist for binding to succeed, even though the instance keeps no reference
      // to it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.remove_inner_layout;
      ConstraintLayout removeInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeInnerLayout == null) {
        break missingId;
      }
      id = R.id.remove_layout;
      CardView removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }
      id = R.id.remove_text;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }
      id = R.id.shared_with_item_image;
      // `CircleImageView` is a third-party image view; the lookup is typed to it, so the layout
      // must declare this class under `shared_with_item_image`.
      CircleImageView sharedWithItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithItemImage == null) {
        break missingId;
      }
      id = R.id.shared_with_item_name;
      TextView sharedWithItemName = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithItemName == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root, otherwise `ClassCastException` is thrown.
      return new SharedWithListItemBinding((LinearLayout) rootView, divider, removeInnerLayout, removeLayout, removeText, sharedWithItemImage, sharedWithItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SharedWithListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is done with attachment off; `attachToParent` controls the explicit `addView` that
    // follows.
    View root = inflater.inflate(R.layout.shared_with_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
