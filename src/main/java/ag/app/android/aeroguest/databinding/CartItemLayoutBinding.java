/*
 * Builds one cart line from cart_item_layout. inflate creates the view and adds it to the given
 * parent. It then looks up the price text, the title text and the sub_items_container
 * LinearLayout, and the binding keeps those three views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/** A view binding for the cart item layout. */
public final class CartItemLayoutBinding {
  @NonNull public final TextView itemPrice;

  @NonNull public final TextView itemTitle;

  @NonNull public final LinearLayout subItemsContainer;

  public CartItemLayoutBinding(@NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull LinearLayout subItemsContainer) {
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.subItemsContainer = subItemsContainer;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    // The view is added before the lookups run, so if a lookup fails and the exception is thrown,
    // the new view stays attached to parent.
    parent.addView(root);
    int id;
    missingId: {
      TextView itemPrice = ViewBindings.findChildViewById(root, R.id.item_price);
      if (itemPrice == null) {
        id = R.id.item_price;
        break missingId;
      }

      TextView itemTitle = ViewBindings.findChildViewById(root, R.id.item_title);
      if (itemTitle == null) {
        id = R.id.item_title;
        break missingId;
      }

      LinearLayout subItemsContainer = ViewBindings.findChildViewById(root, R.id.sub_items_container);
      if (subItemsContainer == null) {
        id = R.id.sub_items_container;
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      return new CartItemLayoutBinding(itemPrice, itemTitle, subItemsContainer);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
