/*
 * Holds typed references to the floor_text layout: a RelativeLayout root with a floor number
 * TextView and a room amount TextView. Both factory methods look the views up by id one at a time
 * inside a labeled block, and any miss breaks out with id still naming it, which becomes a
 * NullPointerException. inflate builds the tree itself and uses its root as both rootView and
 * floorLayout, while bind wraps a tree the caller already has.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class FloorTextBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floorLayout;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final TextView roomAmount;

  public FloorTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout floorLayout,
      @NonNull TextView floorNumber, @NonNull TextView roomAmount) {
    this.rootView = rootView;
    this.floorLayout = floorLayout;
    this.floorNumber = floorNumber;
    this.roomAmount = roomAmount;
  }

  @NonNull
  public static FloorTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, while parent
    // still supplies layout params; the root is then added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.floor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Set before each lookup, so after a break it names the first required view not found; for
    // example, a missing room_amount leaves R.id.room_amount here.
    int id;
    missingId: {
      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException before
      // any lookup runs.
      RelativeLayout floorLayout = (RelativeLayout) root;

      id = R.id.floor_number;
      TextView floorNumber = ViewBindings.findChildViewById(root, id);
      if (floorNumber == null) {
        break missingId;
      }

      id = R.id.room_amount;
      TextView roomAmount = ViewBindings.findChildViewById(root, id);
      if (roomAmount == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(root, id);
      if (textLayout == null) {
        break missingId;
      }

      return new FloorTextBinding(floorLayout, floorLayout, floorNumber, roomAmount);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floor_layout;
      RelativeLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorLayout == null) {
        break missingId;
      }
      id = R.id.floor_number;
      TextView floorNumber = ViewBindings.findChildViewById(rootView, id);
      if (floorNumber == null) {
        break missingId;
      }
      id = R.id.room_amount;
      TextView roomAmount = ViewBindings.findChildViewById(rootView, id);
      if (roomAmount == null) {
        break missingId;
      }

      return new FloorTextBinding((RelativeLayout) rootView, floorLayout, floorNumber, roomAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
