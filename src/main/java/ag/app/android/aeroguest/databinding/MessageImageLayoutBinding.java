/*
 * Binds a message image layout: a relative layout root with a progress bar, a card view and an
 * image view. bind looks up the three children by ID in a fixed order and builds the binding only
 * when all are found. The first absent one stops the search and becomes an exception that names
 * that ID's resource.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class MessageImageLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final CardView imageParentLayout;

  @NonNull
  public final ImageView messageImage;

  public MessageImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imageLoader, @NonNull CardView imageParentLayout,
      @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.imageLoader = imageLoader;
    this.imageParentLayout = imageParentLayout;
    this.messageImage = messageImage;
  }

  @NonNull
  public static MessageImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labeled block: each break jumps past the return to the error path, with id still holding the
    // failed lookup's ID.
    missingId: {
      id = R.id.image_loader;
      ProgressBar imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.image_parent_layout;
      CardView imageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageParentLayout == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; any other type throws
      // ClassCastException here, after all three children were found.
      return new MessageImageLayoutBinding((RelativeLayout) rootView, imageLoader,
          imageParentLayout, messageImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
