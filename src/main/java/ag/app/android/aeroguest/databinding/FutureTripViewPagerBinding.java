/*
 * Binds the future_trip_view_pager layout, a LinearLayout root with a header TextView and a
 * RecyclerView of upcoming trips. inflate and bind run the same two id lookups in the same order,
 * inflate on a freshly inflated tree and bind on one the caller supplies. Either one throws a
 * NullPointerException naming the first missing view.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class FutureTripViewPagerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView futureTripsHeader;

  @NonNull
  public final RecyclerView futureTripsViewPager;

  public FutureTripViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView futureTripsHeader, @NonNull RecyclerView futureTripsViewPager) {
    this.rootView = rootView;
    this.futureTripsHeader = futureTripsHeader;
    this.futureTripsViewPager = futureTripsViewPager;
  }

  /**
   * Unlike the other inflate methods here, this one takes no attachToParent flag; parent only
   * provides layout params, and the new root is never added to it.
   */
  @NonNull
  public static FutureTripViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.future_trip_view_pager, parent, false);
    int id;
    missingId: {
      // The header is checked first, so when both views are missing the error names
      // future_trips_header.
      id = R.id.future_trips_header;
      TextView futureTripsHeader = ViewBindings.findChildViewById(root, id);
      if (futureTripsHeader == null) {
        break missingId;
      }

      id = R.id.future_trips_view_pager;
      RecyclerView futureTripsViewPager = ViewBindings.findChildViewById(root, id);
      if (futureTripsViewPager == null) {
        break missingId;
      }

      return new FutureTripViewPagerBinding((LinearLayout) root, futureTripsHeader,
          futureTripsViewPager);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FutureTripViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.future_trips_header;
      TextView futureTripsHeader = ViewBindings.findChildViewById(rootView, id);
      if (futureTripsHeader == null) {
        break missingId;
      }
      id = R.id.future_trips_view_pager;
      RecyclerView futureTripsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (futureTripsViewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FutureTripViewPagerBinding((LinearLayout) rootView, futureTripsHeader, futureTripsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
