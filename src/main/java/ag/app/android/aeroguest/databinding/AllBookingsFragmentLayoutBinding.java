/*
 * Binds the all-bookings screen, whose CoordinatorLayout root holds six required children: two
 * loader containers, two Lottie animations, a recycler list and a swipe-to-refresh wrapper.
 * inflate creates the tree and passes it to bind. bind finds each child by id in a fixed order and
 * throws with the first missing id's name. getRoot returns the root stored by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AllBookingsFragmentLayoutBinding {
    public final CoordinatorLayout rootView;
    public final RelativeLayout archiveLoaderLayout;
    public final LottieAnimationView archiveLottieLoader;
    public final AgRecyclerView bookingHotelListView;
    public final RelativeLayout loaderLayout;
    public final LottieAnimationView lottieLoader;
    public final SwipeRefreshLayout swipeToRefresh;

    public AllBookingsFragmentLayoutBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, LottieAnimationView lottieAnimationView, AgRecyclerView agRecyclerView, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = coordinatorLayout;
        this.archiveLoaderLayout = relativeLayout;
        this.archiveLottieLoader = lottieAnimationView;
        this.bookingHotelListView = agRecyclerView;
        this.loaderLayout = relativeLayout2;
        this.lottieLoader = lottieAnimationView2;
        this.swipeToRefresh = swipeRefreshLayout;
    }

  /**
   * Each lookup sets id first and breaks out of the labeled block on null. On failure, id
   * therefore holds the child that was not found, and the throw names that id.
   */
  @NonNull
  public static AllBookingsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.archive_loader_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      id = R.id.archive_lottie_loader;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }
      id = R.id.booking_hotel_list_view;
      AgRecyclerView agRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agRecyclerView == null) {
        break missingId;
      }
      id = R.id.loader_layout;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }
      // If the first four children exist but lottie_loader does not, the break happens here with
      // id equal to R.id.lottie_loader, and the message names that id rather than
      // swipe_to_refresh.
      id = R.id.lottie_loader;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a CoordinatorLayout or the
      // cast throws instead.
      return new AllBookingsFragmentLayoutBinding((CoordinatorLayout) rootView, relativeLayout, lottieAnimationView, agRecyclerView, relativeLayout2, lottieAnimationView2, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllBookingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.all_bookings_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
