/*
 * Lists every cached activity entry of one loyalty program. It reads the program ID from the
 * arguments, then loads both the entry list and the reward program from HotelDb. Only when both
 * are present does it fill the nav bar and add one EntryComponent per entry to the activities
 * layout. If either is missing, the screen returns with an empty list and an unconfigured nav bar.
 */
package ag.app.android.view.Loyalty.LoyaltyActivities;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoyaltyActivitiesFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.YourActivity.EntryComponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class LoyaltyActivitiesFragment extends BaseFragment {

  public LoyaltyActivitiesFragmentLayoutBinding binding;
  @Inject public HotelDb hotelDb;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.loyalty_activities_fragment_layout, container, false);
    // i tracks the ID being looked up, so the throw at the end can name the first missing view.
    int i = R.id.activities_layout;
    LinearLayout activitiesLayout = ViewBindings.findChildViewById(view, R.id.activities_layout);
    if (activitiesLayout != null) {
      i = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(view, R.id.nav_bar);
      if (navBar != null) {
        binding = new LoyaltyActivitiesFragmentLayoutBinding((ConstraintLayout) view, activitiesLayout, navBar);

        // hotelDb is fetched from the application's component here rather than injected, so it is
        // set before the lookups below use it.
        this.hotelDb = ((AeroGuestApplication) getActivity().getApplication()).component.hotelDbProvider.get();

        List<Entry> entryList = null;
        if (getArguments() != null) {
          String programId = getArguments().getString("ProgramIdKey");
          try {
            // A null result makes requireNonNull throw, and that or any exception from getData
            // ends in a null list, which the check below treats as having nothing to show.
            Object data = hotelDb.db.getData("LOYALTY_ACTIVITIES" + programId, ArrayList.class);
            Objects.requireNonNull(data);
            entryList = (List<Entry>) data;
          } catch (Exception e) {
            entryList = null;
          }
        }
        Reward reward = getArguments() != null ? hotelDb.getRewardProgram(getArguments().getString("ProgramIdKey")) : null;
        if (!Utils.isCollectionEmpty(entryList) && reward != null) {
          if (!TextUtils.isBlank(reward.getProgramName())) {
            binding.navBar.setActivityTitleHeader(reward.getProgramName());
          }
          binding.navBar.setActivityTitleBody(Utils.getString(getContext(), R.string.myRewards_yourActivity));
          binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, view1 -> getFragmentManager().popBackStack());

          for (Entry entry : entryList) {
            EntryComponent entryComponent = new EntryComponent(getContext());
            // The first entry is flagged as first and never as last, even when it is the only one;
            // later entries are flagged last only at the final index. indexOf finds the first
            // equal element, so an entry equal to an earlier one takes that earlier position.
            if (entryList.indexOf(entry) == 0) {
              entryComponent.addActivity(false, true, entry, reward);
            } else {
              entryComponent.addActivity(entryList.indexOf(entry) == entryList.size() - 1, false, entry, reward);
            }
            binding.activitiesLayout.addView(entryComponent);
          }
        }

        return binding.rootView;
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
