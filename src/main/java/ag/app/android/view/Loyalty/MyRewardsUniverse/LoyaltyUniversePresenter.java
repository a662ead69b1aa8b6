/*
 * Drives the My Rewards program screen for one Reward, which must be assigned before any call that
 * reads it. It fetches the program's latest registration card, resolves the program color, and
 * changes the member's status through LoyaltyApi. ActivitiesCallback writes the activity list into
 * entryList. Each API callback checks that the view is still attached before touching it.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Member;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import javax.inject.Inject;

public final class LoyaltyUniversePresenter extends BasePresenter<LoyaltyUniverseView> {

  @Inject public Context context;
  @Inject public LoyaltyApi loyaltyApi;
  @Inject public AGLogger logger;
  @Inject public Preferences preferences;

  /**
   * Set by the caller; fetchRegistrationCard does nothing while it is null, and updateCard needs
   * it to be non-null.
   */
  public Reward reward;
  public List<Entry> entryList;

  @Inject
  public LoyaltyUniversePresenter() {}

  public void fetchRegistrationCard() {
    if (reward != null) {
      loyaltyApi.getLatestRegistrationCard(reward.getProgramId()).enqueue(new ApiCallback<ProgramRegistrationCard>() {
        @Override
        public void onSuccess(ProgramRegistrationCard response) {
          if (isViewAttached()) {
            getView().showRegistrationCard(response);
          }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse error) {
          // Server errors show the server's own description, while transport errors show a generic
          // localized message.
          String description = error.getDescription();
          if (isViewAttached()) {
            getView().showError(description);
          }
        }

        @Override
        public void onError(ApiError error) {
          String message = Utils.getString(context, R.string.rateHotelDialog_error);
          if (isViewAttached()) {
            getView().showError(message);
          }
        }
      });
    }
  }

  public int getColor() {
    // A null reward or color string, or a string that Color.parseColor rejects, ends in the catch
    // and falls back to the AG_Purple resource.
    try {
      return Color.parseColor(reward.getProgramRewardColor());
    } catch (Exception e) {
      e.printStackTrace();
      return Utils.getColor(context, R.color.AG_Purple);
    }
  }

  public void updateCard(String loyaltyState) {
    if (isViewAttached()) {
      getView().showLoading();
    }
    // The member to send is built from the reward's program and member IDs plus the current user's
    // ID, so a null current user makes this throw before any request is sent.
    Member member = new Member();
    member.setProgramId(reward.getProgramId());
    member.setId(reward.getMemberId());
    member.setUserId(preferences.getCurrentUser().getUserId());
    member.setMemberStatus(loyaltyState);
    loyaltyApi.updateMember(reward.getMemberId(), member).enqueue(new ApiCallback<Member>() {
      @Override
      public void onSuccess(Member response) {
        // Even with no view attached, the new status is recorded on the reward, so the reward
        // matches the server either way.
        if (!isViewAttached()) {
          reward.setCardStatus(loyaltyState);
          return;
        }
        // loyaltyState must be the exact name of a Reward.LoyaltyState constant or valueOf throws;
        // any other constant shows no message but still updates the reward and redraws the view.
        switch (Reward.LoyaltyState.valueOf(loyaltyState)) {
          case Canceled:
            getView().showSuccess(Utils.getString(context, R.string.myRewards_canceled_success, reward.getProgramName()));
            break;
          case Active:
            getView().showSuccess(Utils.getString(context, R.string.myRewards_reactivate_success, reward.getProgramName()));
            break;
          case Paused:
            getView().showSuccess(Utils.getString(context, R.string.myRewards_paused_success, reward.getProgramName()));
            break;
          default:
            break;
        }

        reward.setCardStatus(loyaltyState);
        getView().setupRewardsView(reward);
      }

      @Override
      public void onCustomServerError(ServerErrorResponse error) {
        if (isViewAttached()) {
          getView().showError(error.getDescription());
        }
      }

      @Override
      public void onError(ApiError error) {
        if (!isViewAttached()) {
          return;
        }
        // A connectivity check splits the message: online failures name the attempted change, and
        // offline ones show the network-not-reachable message.
        if (NetworkUtils.isConnected(context)) {
          switch (Reward.LoyaltyState.valueOf(loyaltyState)) {
            case Canceled:
              getView().showError(Utils.getString(context, R.string.myRewards_canceled_failed));
              break;
            case Active:
              getView().showError(Utils.getString(context, R.string.myRewards_reactivate_failed));
              break;
            case Paused:
              getView().showError(Utils.getString(context, R.string.myRewards_paused_failed));
              break;
            default:
              break;
          }
        } else {
          getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
        }
      }
    });
  }
}
