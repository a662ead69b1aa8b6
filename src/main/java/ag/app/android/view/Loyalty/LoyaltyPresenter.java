/*
 * Fetches the user's loyalty cards from LoyaltyApi and flattens them into the row list the view
 * renders, with header, empty-state and archive-marker rows mixed among the cards. rewardList and
 * archivedList are cleared at the start of each fetch and refilled in the callback, and the view
 * is handed these same list objects each time. On success both lists are cached under user-keyed
 * names that LoyaltyListFragment reads back when its view is created; on either error path the
 * view gets only an empty-state row. Every callback returns early when no view is attached.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackFireAndForget;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Model.MyRewards.HasChanges;
import ag.app.android.Model.MyRewards.LoyaltyResponseModel;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class LoyaltyPresenter extends BasePresenter<LoyaltyView> {

    /**
     * The fragment's adapter is given these same instances, so clearing or adding here changes the
     * lists the adapter holds.
     */
    public final ArrayList<Reward> rewardList = new ArrayList<>();
    public final ArrayList<Reward> archivedList = new ArrayList<>();

    @Inject public LoyaltyApi loyaltyApi;
    @Inject public Context context;
    @Inject public Preferences preferences;
    @Inject public HotelDb hotelDb;

    @Inject
    public LoyaltyPresenter() {

    }

    public void fetchRewards() {

        if (isViewAttached()) {
            getView().showLoading(true);
        }

        // Cleared before the request so each fetch replaces the previous rows rather than
        // appending to them.
        rewardList.clear();
        archivedList.clear();

        loyaltyApi.getLoyaltyCardsForUserId(preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<LoyaltyResponseModel>() {

            @Override
            public void onCustomServerError(ServerErrorResponse pServerErrorResponse) {
                if (!isViewAttached()) return;

                getView().showLoading(false);

                // Show Empty State
                rewardList.add(new Reward(3));

                // The view gets a list holding only the empty-state row (type 3) and an empty
                // archived list.
                getView().initRewardsList(rewardList, archivedList);

                Log.e("LoyaltyPresenter", "", pServerErrorResponse);

            }

            @Override
            public void onSuccess(LoyaltyResponseModel pResponse) {
                if (!isViewAttached()) return;

                getView().showLoading(false);

                //Organising Loyalty Programs
                rewardList.addAll(getRewardsList(pResponse));

                //Db
                User user = preferences.getCurrentUser();
                // Cache writes are skipped when the user has no id, but the view is still updated.
                if(user.getUserId() != null) {
                    hotelDb.db.putData("LOYALTY_PROGRAMS" + user.getUserId(), rewardList);
                    hotelDb.db.putData("ARCHIVED_LOYALTY_PROGRAMS" + user.getUserId(), archivedList);
                }

                getView().initRewardsList(rewardList, archivedList);
            }

            @Override
            public void onError(ApiError pError) {
                if (!isViewAttached()) return;

                getView().showLoading(false);

                // Show Empty State
                rewardList.add(new Reward(3));

                getView().initRewardsList(rewardList, archivedList);

            }

        });

    }

    /**
     * The HasChanges event is posted on the default EventBus, and the seen request's result is
     * ignored.
     */
    public void clearHasChanges() {
        EventBus.getDefault().post(new HasChanges(true));
        loyaltyApi.setUserHasSeen(preferences.getCurrentUser().getUserId()).enqueue(new ApiCallbackFireAndForget<Void>() {});
    }

    /**
     * Builds, in order: a pending header plus pending cards, an active header plus active cards,
     * an empty-state row only when both pending and active are empty, and an archive-marker row
     * (type 2) when archived cards exist. Archived cards go into archivedList, not the returned
     * list. Example: 2 pending, 0 active and 3 archived give [header, p1, p2, marker] and 3
     * archived entries. A null response gives an empty list.
     */
    private ArrayList<Reward> getRewardsList(LoyaltyResponseModel loyaltyResponseModel) {

        ArrayList<Reward> loyaltyCards = new ArrayList<>();

        if (loyaltyResponseModel != null) {

            if (!Utils.isCollectionEmpty(loyaltyResponseModel.getPendingCards())) {
                // pending Card Section
                loyaltyCards.add(new Reward(1, Utils.getString(context, R.string.myRewards_pendingProgramsTitle)));
                loyaltyCards.addAll(loyaltyResponseModel.getPendingCards());
            }

            if (!Utils.isCollectionEmpty(loyaltyResponseModel.getActiveCards())) {
                // Active Card Section
                loyaltyCards.add(new Reward(1, Utils.getString(context, R.string.myRewards_activeProgramsTitle)));
                loyaltyCards.addAll(loyaltyResponseModel.getActiveCards());
            } else if (Utils.isCollectionEmpty(loyaltyResponseModel.getPendingCards())) {
                // Empty State
                loyaltyCards.add(new Reward(3));
            }

            if (!Utils.isCollectionEmpty(loyaltyResponseModel.getArchivedCards())) {
                // Archived Cards Section
                loyaltyCards.add(new Reward(2));
                this.archivedList.addAll(loyaltyResponseModel.getArchivedCards());
            }

        }

        return loyaltyCards;
    }

}
