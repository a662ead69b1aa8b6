/*
 * Binds the grab_hotel_list_item layout, a LinearLayout root wrapping a single GrabHotelItem view.
 * inflate creates the tree and delegates to bind, which finds the GrabHotelItem by id and wraps it
 * together with the root. When that view is absent, bind throws a NullPointerException with the
 * id's resource name.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.GrabHotelItem;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class GrabHotelListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GrabHotelItem grabHotelItem;

  public GrabHotelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull GrabHotelItem grabHotelItem) {
    this.rootView = rootView;
    this.grabHotelItem = grabHotelItem;
  }

  @NonNull
  public static GrabHotelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grab_hotel_item;
      GrabHotelItem grabHotelItem = ViewBindings.findChildViewById(rootView, id);
      if (grabHotelItem == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new GrabHotelListItemBinding((LinearLayout) rootView, grabHotelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabHotelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root itself; attaching happens afterward only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.grab_hotel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
