/*
 * Inflates R.layout.underlined_item into a parent, always attaching it, and binds its children in
 * the same call. There is no separate bind step and no attach flag. The inflated root is a
 * LinearLayout, stored as topLayout. The remaining fields are children resolved by id, among them
 * an inner ConstraintLayout, an icon, a label, a notification dot, a read-more card and its text,
 * a checkmark and a divider. If any required id is absent, a NullPointerException names it.
 * Because attaching happens first, the view stays in parent even when binding fails.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class UnderlinedItemBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  /**
   * An inner child found by constraint_layout, not the root. The root is topLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView notificationDot;

  /**
   * A CardView acting as the read-more control. Its label is the separate readMoreText field.
   */
  @NonNull
  public final CardView readMore;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final AGDivider separator;

  /**
   * The inflated root itself, obtained by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameters are stored in the order given. arrow, itemIcon and notificationDot are all
   * ImageViews, so swapping them in a call would compile but bind the wrong images.
   */
  public UnderlinedItemBinding(@NonNull ImageView arrow,
      @NonNull CheckMarkWithBubble checkmark, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView itemIcon, @NonNull TextView labelText,
      @NonNull ImageView notificationDot, @NonNull CardView readMore,
      @NonNull TextView readMoreText, @NonNull AGDivider separator,
      @NonNull LinearLayout topLayout) {
    this.arrow = arrow;
    this.checkmark = checkmark;
    this.constraintLayout = constraintLayout;
    this.itemIcon = itemIcon;
    this.labelText = labelText;
    this.notificationDot = notificationDot;
    this.readMore = readMore;
    this.readMoreText = readMoreText;
    this.separator = separator;
    this.topLayout = topLayout;
  }

  @NonNull
  public static UnderlinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.underlined_item, parent, false);
    // Attaching happens before any lookup. A missing child or a wrong root type therefore throws
    // after the view is already in parent, and the caller must remove it if that matters.
    parent.addView(rootView);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.checkmark;
      CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.read_more;
      CardView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.read_more_text;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.separator;
      AGDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Runs only after every child was found. If the layout's root is not a LinearLayout, this
      // cast throws ClassCastException with the view already attached.
      LinearLayout topLayout = (LinearLayout) rootView;

      // Argument order here must match the constructor, especially for the three ImageViews.
      return new UnderlinedItemBinding(arrow, checkmark, constraintLayout, itemIcon, labelText,
          notificationDot, readMore, readMoreText, separator, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
