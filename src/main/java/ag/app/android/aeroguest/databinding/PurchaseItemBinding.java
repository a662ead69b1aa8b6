package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a purchase row: a header, the item with its price and a sub item with its price.
 */
public final class PurchaseItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView subItemContent;

  @NonNull
  public final TextView subItemName;

  public PurchaseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText, @NonNull TextView itemContent, @NonNull TextView itemName, @NonNull TextView subItemContent, @NonNull TextView subItemName) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.subItemContent = subItemContent;
    this.subItemName = subItemName;
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }
      id = R.id.sub_item_content;
      TextView subItemContent = ViewBindings.findChildViewById(rootView, id);
      if (subItemContent == null) {
        break missingId;
      }
      id = R.id.sub_item_name;
      TextView subItemName = ViewBindings.findChildViewById(rootView, id);
      if (subItemName == null) {
        break missingId;
      }

      return new PurchaseItemBinding((ConstraintLayout) rootView, headerText, itemContent, itemName, subItemContent, subItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
