package ag.app.android.aeroguest.databinding;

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

    /**
     * The two loader pairs are told apart only by position. The first RelativeLayout and animation
     * belong to the archive loader, and the second pair to the main loader. The coordinator root
     * comes first and the swipe layout last.
     */
    public AllBookingsFragmentLayoutBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, LottieAnimationView lottieAnimationView, AgRecyclerView agRecyclerView, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = coordinatorLayout;
        this.archiveLoaderLayout = relativeLayout;
        this.archiveLottieLoader = lottieAnimationView;
        this.bookingHotelListView = agRecyclerView;
        this.loaderLayout = relativeLayout2;
        this.lottieLoader = lottieAnimationView2;
        this.swipeToRefresh = swipeRefreshLayout;
    }
}
