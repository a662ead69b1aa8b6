/*
 * Binds a reply bubble with the same shape as the message bubble: an image, a text view and a
 * wrapping card under a `LinearLayout` root. `bind` checks the children in the order image,
 * message, card, and the first absent one is reported by resource name in a
 * `NullPointerException`.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class RequestReplyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView messageLayout;

  public RequestReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                              @NonNull TextView message, @NonNull CardView messageLayout) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.messageLayout = messageLayout;
  }

  /**
   * Takes a view tree that was inflated elsewhere; `getRoot` later returns the same root that is
   * passed in here.
   */
  @NonNull
  public static RequestReplyBinding bind(@NonNull View rootView) {
    // Last ID tried; after a break from the labelled block it names the missing child.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      CardView messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` makes this cast throw `ClassCastException`.
      return new RequestReplyBinding((LinearLayout) rootView, image, message, messageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
