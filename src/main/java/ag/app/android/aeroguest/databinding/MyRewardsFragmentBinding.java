/*
 * Binds the rewards fragment layout's loader layout, Lottie animation, rewards recycler view and
 * swipe-refresh container. inflate builds the view tree unattached, adds it to the parent if
 * asked, then passes it to bind. bind looks up the four children by ID and throws a
 * NullPointerException naming the first absent one. getRoot returns the constraint layout root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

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

  @NonNull
  public static MyRewardsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path with id set to the
    // failed lookup; for example, a missing lottie_loader stops the search before
    // rewards_recycler_view is checked.
    missingId: {
      id = R.id.loader_layout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      id = R.id.lottie_loader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }
      id = R.id.rewards_recycler_view;
      AgRecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires a view of that type.
      return new MyRewardsFragmentBinding((ConstraintLayout) rootView, loaderLayout, lottieLoader, rewardsRecyclerView, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, and adds the view
    // itself when asked; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_rewards_fragment, parent, false);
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
