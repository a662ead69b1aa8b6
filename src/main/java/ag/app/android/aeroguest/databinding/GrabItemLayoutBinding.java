/*
 * Binds the grab_item_layout: a ConstraintLayout root with an inner ConstraintLayout, header,
 * information and availability texts, and an item image. inflate makes the tree and calls bind,
 * which finds the five children by id in ascending order of their id names and stops at the first
 * miss. A miss becomes a NullPointerException carrying the resource name; success returns the root
 * and children in one binding.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GrabItemLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final ConstraintLayout grabItemLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final ImageView itemImageView;

  public GrabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityTextView, @NonNull ConstraintLayout grabItemLayout,
      @NonNull TextView headerTextView, @NonNull TextView informationTextView,
      @NonNull ImageView itemImageView) {
    this.rootView = rootView;
    this.availabilityTextView = availabilityTextView;
    this.grabItemLayout = grabItemLayout;
    this.headerTextView = headerTextView;
    this.informationTextView = informationTextView;
    this.itemImageView = itemImageView;
  }

  @NonNull
  public static GrabItemLayoutBinding bind(@NonNull View rootView) {
    // After a break, id is the first missing view; with header_text_view absent the message names
    // it, and information_text_view and item_image_view are never searched.
    int id;
    missingId: {
      id = R.id.availability_text_view;
      TextView availabilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTextView == null) {
        break missingId;
      }
      // grab_item_layout is searched among the root's descendants, so it is a ConstraintLayout
      // held in its own field, apart from rootView.
      id = R.id.grab_item_layout;
      ConstraintLayout grabItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (grabItemLayout == null) {
        break missingId;
      }
      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }
      id = R.id.information_text_view;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree with any other root type throws
      // ClassCastException.
      return new GrabItemLayoutBinding((ConstraintLayout) rootView, availabilityTextView, grabItemLayout, headerTextView, informationTextView, itemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the new root; it goes into parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
