package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** A view binding for the On boarding fragment layout. */
public final class OnBoardingFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AgButton gotItButton;

  @NonNull public final TextView onboardingCompleteView;

  @NonNull public final ViewPager onboardingViewPager;

  @NonNull public final BubblePageIndicator viewPagerCountIndicator;

  public OnBoardingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton gotItButton, @NonNull TextView onboardingCompleteView, @NonNull ViewPager onboardingViewPager, @NonNull BubblePageIndicator viewPagerCountIndicator) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.onboardingCompleteView = onboardingCompleteView;
    this.onboardingViewPager = onboardingViewPager;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.got_it_button;
      AgButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }
      id = R.id.onboarding_complete_view;
      TextView onboardingCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCompleteView == null) {
        break missingId;
      }
      id = R.id.onboarding_view_pager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }
      id = R.id.view_pager_count_indicator;
      BubblePageIndicator viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountIndicator == null) {
        break missingId;
      }

      return new OnBoardingFragmentBinding((ConstraintLayout) rootView, gotItButton, onboardingCompleteView, onboardingViewPager, viewPagerCountIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
