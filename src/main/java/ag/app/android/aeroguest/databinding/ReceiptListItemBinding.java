/*
 * Binds a row layout whose root is a LinearLayout holding four TextViews, an ImageView and an
 * inner LinearLayout. inflate creates the tree and hands it to bind. bind resolves the six
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * Because bind accepts any View, a row inflated earlier can be wrapped again without inflating a
 * new one.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ReceiptListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateHeaderText;

  @NonNull
  public final TextView locationTitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final LinearLayout receiptItemView;

  @NonNull
  public final TextView roomTypeText;

  public ReceiptListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateHeaderText, @NonNull TextView locationTitleText,
      @NonNull TextView priceText, @NonNull ImageView receiptImageView,
      @NonNull LinearLayout receiptItemView, @NonNull TextView roomTypeText) {
    this.rootView = rootView;
    this.dateHeaderText = dateHeaderText;
    this.locationTitleText = locationTitleText;
    this.priceText = priceText;
    this.receiptImageView = receiptImageView;
    this.receiptItemView = receiptItemView;
    this.roomTypeText = roomTypeText;
  }

  @NonNull
  public static ReceiptListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the missing view. For
    // example, if price_text is absent, the date and location texts were found, and the image,
    // inner layout and room type lookups are skipped.
    missingId: {
      id = R.id.date_header_text;
      TextView dateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderText == null) {
        break missingId;
      }
      id = R.id.location_title_text;
      TextView locationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleText == null) {
        break missingId;
      }
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.receipt_image_view;
      ImageView receiptImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageView == null) {
        break missingId;
      }
      // The search covers the views under rootView and skips the root itself, so this id must
      // belong to a descendant, not to the outer LinearLayout.
      id = R.id.receipt_item_view;
      LinearLayout receiptItemView = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemView == null) {
        break missingId;
      }
      id = R.id.room_type_text;
      TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ReceiptListItemBinding((LinearLayout) rootView, dateHeaderText, locationTitleText, priceText, receiptImageView, receiptItemView, roomTypeText);
    }
    // This is reached only through a break; the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the row's own root, which bind
    // uses as its search root.
    View root = inflater.inflate(R.layout.receipt_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This returns the outer LinearLayout, the view to place in a parent or list.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
