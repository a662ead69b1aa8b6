/*
 * Shows the current user's loyalty programs in a swipe-to-refresh list. The list is first filled
 * from lists cached in hotelDb under user-keyed names, then from the presenter's network fetch on
 * each resume. onCreateView builds the presenter and dependencies by hand from the application
 * component, attaches itself as the presenter's view and registers the launcher for the detail
 * screen. The presenter calls back through initRewardsList and showLoading. Tapping a card goes
 * through showReward, which stores the reward locally and launches the detail activity; a 200
 * result from that activity routes to book again through the hosting NavigationDrawerView.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MyRewardsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyListFragment extends BaseFragment implements LoyaltyView {

    @Inject public HotelDb hotelDb;
    @Inject public FontProvider fontProvider;
    @Inject public AGLogger logger;
    @Inject public BookingsDb bookingsDb;
    @Inject public Preferences preferences;

    public LoyaltyAdapter adapter;
    public MyRewardsFragmentBinding binding;
    @Inject public LoyaltyPresenter presenter;

    public LinearLayoutManager linearLayoutManager;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = MyRewardsFragmentBinding.inflate(inflater, container, false);

        // The @Inject fields are filled here by hand from the application component. The presenter
        // built here replaces any injected one, so its loyaltyApi, preferences, context and
        // hotelDb must all be set before fetchRewards runs from onResume.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        LoyaltyPresenter loyaltyPresenter = new LoyaltyPresenter();
        loyaltyPresenter.loyaltyApi = component.loyaltyApiProvider.get();
        loyaltyPresenter.preferences = component.preferences();
        loyaltyPresenter.context = component.providesContextProvider.get();
        loyaltyPresenter.hotelDb = component.hotelDbProvider.get();
        this.presenter = loyaltyPresenter;
        this.fontProvider = component.fontProvider.get();
        this.logger = component.providesLoggerProvider.get();
        this.hotelDb = component.hotelDbProvider.get();
        this.bookingsDb = component.bookingsDbProvider.get();
        this.preferences = component.preferences();

        // Must happen before any fetch, because every presenter callback returns early when no
        // view is attached and its result would be dropped.
        presenter.attachView(this);

        // AndroidX requires registerForActivityResult before the fragment is started, which
        // creation satisfies. Only result code 200 with data is handled: the "BookAgainId" extra
        // is passed to the host, and a failing cast or call is caught and printed.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 200) {
                Intent data = result.getData();
                if (data != null) {
                    String bookAgainId = data.getStringExtra("BookAgainId");
                    try {
                        ((NavigationDrawerView)getActivity()).directToBookAgain(bookAgainId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        this.linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rewardsRecyclerView.setLayoutManager(linearLayoutManager);

        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Black, R.color.colorPrimaryDark);
        // The spinner is stopped right after the fetch starts, so the lottie overlay from
        // showLoading is what covers the request while it is in flight.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            presenter.fetchRewards();
            binding.swipeToRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail activity, so the list is
        // reloaded each time.
        presenter.fetchRewards();
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RewardsProgramList.name());
        setSupportFeatureContext(SupportEnums.SupportFeatures.Rewards.label);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Getting data locally
        User user = preferences.getCurrentUser();

        // Both stay null when nothing is cached or the read throws. A null or empty reward list
        // skips the first render and leaves the list to the network result.
        List<Reward> rewardList = null;
        List<Reward> archivedList = null;
        try {
            // The key is the prefix plus the user id, matching what LoyaltyPresenter writes on
            // success. The stored data is read back as a raw ArrayList and cast unchecked.
            rewardList = (List<Reward>) hotelDb.db.getData("LOYALTY_PROGRAMS" + user.getUserId(), ArrayList.class);
        } catch (Exception e) {
            // nothing stored yet
        }
        try {
            archivedList = (List<Reward>) hotelDb.db.getData("ARCHIVED_LOYALTY_PROGRAMS" + user.getUserId(), ArrayList.class);
        } catch (Exception e) {
            // nothing stored yet
        }

        if (!Utils.isCollectionEmpty(rewardList)) {
            initRewardsList(rewardList, archivedList);
        }

        // Runs on every view creation: it posts a HasChanges event and tells the server the user
        // has seen the list.
        presenter.clearHasChanges();
    }

    @Override
    public void initRewardsList(List<Reward> rewardsList, List<Reward> archivedList) {

        // With a non-blank "ProgramId" argument, scrolls to the first reward whose program id
        // matches; rewards with a null id are skipped. For example, ProgramId "A" held by the
        // reward at index 4 scrolls to position 4.
        if (getArguments() != null && !TextUtils.isBlank(getArguments().getString("ProgramId"))) {
            if (!Utils.isCollectionEmpty(rewardsList)) {
                for (Reward reward : rewardsList) {
                    if (reward.getProgramId() != null && getArguments() != null && reward.getProgramId().equals(getArguments().getString("ProgramId"))) {
                        linearLayoutManager.scrollToPosition(rewardsList.indexOf(reward));
                        break;
                    }
                }
            }
        }

        // The first call creates and attaches the adapter. Later calls swap in the new lists and
        // redraw every row, reattaching the adapter if the recycler view holds a different one, as
        // after onCreateView inflates a new binding while the adapter field survives.
        if (adapter == null) {
            adapter = new LoyaltyAdapter(fontProvider, getActivity(), rewardsList,this, archivedList, bookingsDb);
            binding.rewardsRecyclerView.setAdapter(adapter);
        }
        else {
            adapter.programs = rewardsList;
            adapter.archivedPrograms = archivedList;
            if (binding.rewardsRecyclerView.getAdapter() != adapter) {
                binding.rewardsRecyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBookAStay(String bookAgainId) {
        try {
            ((NavigationDrawerView)getActivity()).directToBookAgain(bookAgainId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showReward(Reward reward, String supportFeature, View view) {
        // Clear the change marker on the tapped card
        if (reward.isHasChanges()) {
            // Finds the reward by equality in the adapter's list so only that row is redrawn; an
            // index of -1 means it is not in the list and nothing changes.
            int index = adapter.programs.indexOf(reward);
            if (index >= 0) {
                adapter.programs.get(index).setHasChanges(false);
                adapter.notifyItemChanged(index);
            }
        }

        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(), view, "loyalty");

        Intent intent = new Intent(getContext(), LoyaltyUniverseActivity.class);
        // Adding reward locally
        hotelDb.storeRewardProgram(reward.getId(), reward);
        intent.putExtra("Action", supportFeature);
        intent.putExtra("RewardsKey", reward.getId());
        // The shared-element transition uses the tapped card view under the name "loyalty", and
        // the result comes back to the launcher registered in onCreateView.
        activityResultLauncher.launch(intent, options);

        logger.withMetricI(new HashMap<String, Integer>() {
            {
                put("DidTapCardFromMyRewardsList", 1);
            }
        });
    }

    @Override
    public void showLoading(boolean pLoading) {

        // Showing plays the animation and reveals the overlay. Hiding also stops any
        // pull-to-refresh spinner that is still running.
        if (pLoading) {
            binding.lottieLoader.playAnimation();
            binding.loaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loaderLayout.setVisibility(View.GONE);
            binding.lottieLoader.cancelAnimation();

            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showError(String pError) {
        super.showError(pError);

        // Errors also hide the loader.
        showLoading(false);
    }

}
