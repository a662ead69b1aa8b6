/*
 * Wraps a RelativeLayout containing a divider view, a booking text and an inner button text
 * layout. bind checks those three ids in order and throws naming the first one missing. inflate
 * builds R.layout.booking_text_layout and optionally attaches it. BookingInfoLayoutBinding uses
 * bind to wrap its included booking text layout.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class BookingTextLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bookingDivider;

  @NonNull
  public final TextView bookingText;

  @NonNull
  public final RelativeLayout buttonTextLayout;

  public BookingTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookingDivider, @NonNull TextView bookingText,
      @NonNull RelativeLayout buttonTextLayout) {
    this.rootView = rootView;
    this.bookingDivider = bookingDivider;
    this.bookingText = bookingText;
    this.buttonTextLayout = buttonTextLayout;
  }

  /**
   * When called for an include, rootView is the included view itself, so the lookups search only
   * inside it. The id variable keeps the current id for the error message.
   */
  @NonNull
  public static BookingTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booking_divider;
      View bookingDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookingDivider == null) {
        break missingId;
      }
      id = R.id.booking_text;
      TextView bookingText = ViewBindings.findChildViewById(rootView, id);
      if (bookingText == null) {
        break missingId;
      }
      id = R.id.button_text_layout;
      RelativeLayout buttonTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Otherwise it throws a
      // ClassCastException instead of the missing-view error.
      return new BookingTextLayoutBinding((RelativeLayout) rootView, bookingDivider, bookingText, buttonTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.booking_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
