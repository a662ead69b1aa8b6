package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.MyRewards.LoyaltyResponseModel;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MyRewardsUniverseActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.YourActivity.EntryComponent;
import ag.app.android.view.Loyalty.JoinedSuccess.JoinedSuccessFragment;
import ag.app.android.view.Loyalty.LoyaltyActivities.LoyaltyActivitiesFragment;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * One loyalty program (extra "RewardsKey", the reward stored by the list): its card, information,
 * latest activities, and the membership actions (join, pause or resume, cancel). Extra "Action"
 * "Join" opens the join step at once.
 */
public class LoyaltyUniverseActivity extends BaseActivity implements LoyaltyUniverseView, JoinedSuccessFragment.SuccessListener {

    public MyRewardsUniverseActivityBinding binding;
    public LoyaltyUniversePresenter presenter;
    public HotelDb hotelDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyRewardsUniverseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        hotelDb = component.hotelDbProvider.get();
        presenter = new LoyaltyUniversePresenter();
        presenter.context = component.providesContextProvider.get();
        presenter.loyaltyApi = component.loyaltyApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.preferences = component.preferences();
        presenter.attachView(this);
        presenter.reward = hotelDb.getRewardProgram(getIntent().getStringExtra("RewardsKey"));

        binding.navBar.setOnCloseButtonClickedListener(v -> onBackPressed());
        if (presenter.reward == null) {
            showError(Utils.getString(this, R.string.rateHotelDialog_error));
            return;
        }
        setupRewardsView(presenter.reward);
        binding.seeMoreActivities.setOnClickListener(v -> showAllActivities());
        binding.pauseMembership.setOnClickListener(v -> presenter.updateCard(
                Reward.LoyaltyState.Paused.name().equals(presenter.reward.getCardStatus())
                        ? Reward.LoyaltyState.Active.name() : Reward.LoyaltyState.Paused.name()));
        binding.cancelMembership.setOnClickListener(v -> confirmCancel());
        if (Reward.ButtonState.Join.name().equals(getIntent().getStringExtra("Action"))) {
            join();
        }
    }

    /**
     * Card, texts and the membership actions follow the card's state: a pending card offers the
     * join step, a member's card its activities and the pause and cancel actions.
     */
    @Override
    public void setupRewardsView(Reward reward) {
        binding.loyaltyLayout.setupReward(reward, "Universe");
        binding.navBar.setText(reward.getProgramName());
        binding.informationTitle.setText(reward.getProgramTitle());
        binding.informationPreview.setText(reward.getProgramDescription());
        binding.legalInformationText.setText(reward.getProgramInformation());
        boolean member = !Reward.LoyaltyState.Pending.name().equals(reward.getCardStatus())
                && !Reward.LoyaltyState.Canceled.name().equals(reward.getCardStatus());
        binding.bottomOptionsLayout.setVisibility(member ? View.VISIBLE : View.GONE);
        binding.pauseMembership.setText(Utils.getString(this, Reward.LoyaltyState.Paused.name().equals(reward.getCardStatus())
                ? R.string.myRewards_reactivate : R.string.myRewards_pause));
        binding.loyaltyLayout.setButtonListener(member ? null : v -> join());
        hotelDb.storeRewardProgram(reward.getId(), reward);
        hideLoading();
        if (member && !TextUtils.isBlank(reward.getMemberId())) {
            presenter.loyaltyApi.getEntries(reward.getMemberId()).enqueue(new ActivitiesCallback(presenter));
        } else {
            hideActivities();
        }
    }

    public void join() {
        showLoading();
        presenter.fetchRegistrationCard();
    }

    /**
     * The program's terms are shown for consent; agreeing signs the registration card with the
     * guest's details.
     */
    @Override
    public void showRegistrationCard(ProgramRegistrationCard registrationCard) {
        hideLoading();
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.title = Utils.getString(this, R.string.myRewards_joinTitle, presenter.reward.getProgramName());
        builder.infoText = presenter.reward.getTerms();
        builder.confirmationText = Utils.getString(this, R.string.myRewards_join);
        builder.showSkipTextButton = true;
        builder.skipText = Utils.getString(this, R.string.common_cancel);
        builder.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                signRegistrationCard(registrationCard);
            }
        };
        builder.show();
    }

    public void signRegistrationCard(ProgramRegistrationCard registrationCard) {
        showLoading();
        User user = presenter.preferences.getCurrentUser();
        CreateProgramRegistrationCardRequest request = new CreateProgramRegistrationCardRequest(
                registrationCard.getProgramId(), registrationCard.getVersion(), null, presenter.reward.getCompanyId(), 0,
                presenter.reward.getStampCard(), 0, null, null, null, null, user.getPhoneNumber(), null, null,
                null, null, null, user.getFirstName() + " " + user.getLastName(), null, null, true, user.getUserId());
        presenter.loyaltyApi.postRegistrationCard(request).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void body) {
                showJoined();
            }

            @Override
            public void onError(ApiError error) {
                showError(Utils.getString(LoyaltyUniverseActivity.this, R.string.rateHotelDialog_error));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                showError(response.getDescription());
            }
        });
    }

    /**
     * The new membership's card (with its member id) replaces the pending one, and the welcome
     * shows over the program.
     */
    public void showJoined() {
        presenter.loyaltyApi.getLoyaltyCardsForUserId(presenter.preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<LoyaltyResponseModel>() {
            @Override
            public void onSuccess(LoyaltyResponseModel cards) {
                presenter.reward.setCardStatus(Reward.LoyaltyState.Active.name());
                for (Reward card : cards.getActiveCards() != null ? cards.getActiveCards() : new ArrayList<Reward>()) {
                    if (presenter.reward.getProgramId().equals(card.getProgramId())) {
                        presenter.reward = card;
                    }
                }
                setupRewardsView(presenter.reward);
                Bundle arguments = new Bundle();
                arguments.putString("HotelNameKey", presenter.reward.getProgramName());
                arguments.putString("HotelColorKey", presenter.reward.getProgramRewardColor());
                arguments.putString("ContinueButtonKey", Utils.getString(LoyaltyUniverseActivity.this, R.string.common_continue));
                JoinedSuccessFragment fragment = new JoinedSuccessFragment(LoyaltyUniverseActivity.this);
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.universe_container, fragment)
                        .addToBackStack(null).commitAllowingStateLoss();
            }

            @Override
            public void onError(ApiError error) {
                showError(Utils.getString(LoyaltyUniverseActivity.this, R.string.rateHotelDialog_error));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                showError(response.getDescription());
            }
        });
    }

    public void confirmCancel() {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.title = Utils.getString(this, R.string.myRewards_cancelQuestion, presenter.reward.getProgramName());
        builder.confirmationText = Utils.getString(this, R.string.myRewards_cancelMembership);
        builder.showSkipTextButton = true;
        builder.skipText = Utils.getString(this, R.string.common_cancel);
        builder.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                presenter.updateCard(Reward.LoyaltyState.Canceled.name());
            }
        };
        builder.show();
    }

    /**
     * All activities open over the program; the list reads them from the hotel store.
     */
    public void showAllActivities() {
        hotelDb.db.putData("LOYALTY_ACTIVITIES" + presenter.reward.getId(), new ArrayList<>(presenter.entryList));
        Bundle arguments = new Bundle();
        arguments.putString("ProgramIdKey", presenter.reward.getId());
        LoyaltyActivitiesFragment fragment = new LoyaltyActivitiesFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.universe_container, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void showActivities() {
        binding.yourActivityLayout.setVisibility(View.VISIBLE);
        binding.activitiesParentLayout.removeAllViews();
    }

    @Override
    public void hideActivities() {
        binding.yourActivityLayout.setVisibility(View.GONE);
    }

    @Override
    public void addActivityItem(EntryComponent entryComponent) {
        binding.activitiesParentLayout.addView(entryComponent);
    }

    @Override
    public void hideSeeMoreActivities() {
        binding.seeMoreActivities.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.universeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.universeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        super.showError(message);
    }

    @Override
    public void showSuccess(String message) {
        hideLoading();
        super.showSuccess(message);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
