/*
 * Builds a typed view holder for one request list row. `inflate` inflates the row layout and looks
 * up each required child by ID in a fixed order. The first lookup that fails ends the search and
 * throws an exception naming that resource. On success, every child is stored in a final field, so
 * the caller reaches views without further lookups. The root is never attached to `parent` here,
 * so the caller decides when to add it.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RequestItemLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final LinearLayout requestItemLayout;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView timestamp;

  /**
   * The `divider` argument is accepted so the call in `inflate` matches, but no field receives it.
   */
  public RequestItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                   @NonNull ImageView image, @NonNull TextView message,
                                   @NonNull ImageView notificationDot,
                                   @NonNull LinearLayout requestItemLayout,
                                   @NonNull TextView subject, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.notificationDot = notificationDot;
    this.requestItemLayout = requestItemLayout;
    this.subject = subject;
    this.timestamp = timestamp;
  }

  @NonNull
  public static RequestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent) {
    // Passing false means `parent` is used only to build layout params for the root, and the row
    // is not added to it; `parent` may be null.
    View root = inflater.inflate(R.layout.request_item_layout, parent, false);
    // Holds the ID of the lookup in progress; because it is set before each lookup, after a break
    // it names exactly the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out past the return and falls through to the throw
    // below, so one error path serves every view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      ImageView notificationDot = ViewBindings.findChildViewById(root, id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.request_info;
      // The layout must contain `request_info` for binding to succeed, although the result is not
      // handed to the constructor.
      ConstraintLayout requestInfo = ViewBindings.findChildViewById(root, id);
      if (requestInfo == null) {
        break missingId;
      }

      // The root doubles as `requestItemLayout`, so `rootView` and `requestItemLayout` refer to
      // the same `LinearLayout`; a root of another type throws `ClassCastException` here.
      LinearLayout requestItemLayout = (LinearLayout) root;

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(root, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(root, id);
      if (timestamp == null) {
        break missingId;
      }

      return new RequestItemLayoutBinding((LinearLayout) root, divider, image, message,
          notificationDot, requestItemLayout, subject, timestamp);
    }
    // Converts the numeric ID into its full "package:type/entry" resource name so the message is
    // readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
