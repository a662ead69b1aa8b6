/*
 * Inflates one order list row and binds its header and description text views. inflate creates the
 * row under the given parent without attaching it, then checks five child IDs in turn: arrow,
 * arrow_layout, description_text, divider and header_text. The binding is built only when all five
 * exist; the first absent one becomes a NullPointerException naming that resource.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class OrderListItemLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  public OrderListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @NonNull
  public static OrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent with attach false gives the row the parent's layout params while leaving
    // attachment to the caller; parent is required to be non-null here.
    View rootView = inflater.inflate(R.layout.order_list_item_layout, parent, false);
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // arrow, arrow_layout and divider are required too: if any is absent, inflate throws, even
      // though only the two text views end up in the binding.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the inflated row's root to be a LinearLayout.
      return new OrderListItemLayoutBinding((LinearLayout) rootView, descriptionText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
