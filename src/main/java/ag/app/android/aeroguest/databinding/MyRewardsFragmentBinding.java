package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Rewards list screen. The refresh layout, the recycler view, the loader layout and the Lottie
 * loader are separate fields. Loading and refresh states are therefore changed on each view
 * directly.
 */
public final class MyRewardsFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AgRecyclerView rewardsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public MyRewardsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loaderLayout, @NonNull LottieAnimationView lottieLoader,
      @NonNull AgRecyclerView rewardsRecyclerView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.lottieLoader = lottieLoader;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

}
