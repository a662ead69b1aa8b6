/*
 * Handles the loyalty activity list response for LoyaltyUniversePresenter. On success it stores
 * the list on the presenter and adds up to three EntryComponents to the view; on any error it logs
 * and hides the activities section.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.YourActivity.EntryComponent;

import java.util.List;

public final class ActivitiesCallback extends ApiCallback<List<Entry>> {

  public final LoyaltyUniversePresenter owner;

  public ActivitiesCallback(LoyaltyUniversePresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(List<Entry> response) {
    // A response arriving after the view detached is dropped, and entryList is not updated.
    if (owner.isViewAttached()) {
      owner.entryList = response;
      if (Utils.isCollectionEmpty(response)) {
        owner.getView().hideActivities();
      } else {
        try {
          owner.getView().showActivities();
          if (owner.entryList.size() <= 3) {
            owner.getView().hideSeeMoreActivities();
          }
          // Only the first three entries are shown
          for (Entry activity : owner.entryList) {
            if (owner.entryList.indexOf(activity) == 3) {
              break;
            }
            EntryComponent entryComponent = new EntryComponent(owner.context);
            // A single entry is marked both first and last.
            if (owner.entryList.size() == 1) {
              entryComponent.addActivity(true, true, activity, owner.reward);
            } else {
              if (owner.entryList.indexOf(activity) == 0) {
                entryComponent.addActivity(false, true, activity, owner.reward);
              } else {
                // The last flag is true only when the list's final index is reached before the
                // cutoff: with three entries, index 2 is last, while with five entries none of the
                // three shown is marked last.
                entryComponent.addActivity(owner.entryList.indexOf(activity) == owner.entryList.size() - 1, false, activity, owner.reward);
              }
            }
            owner.getView().addActivityItem(entryComponent);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onCustomServerError(ServerErrorResponse error) {
    owner.logger.logE(error.toString());
    if (owner.isViewAttached()) {
      owner.getView().hideActivities();
    }
  }

  @Override
  public void onError(ApiError error) {
    owner.logger.logE(error.toString());
    if (owner.isViewAttached()) {
      owner.getView().hideActivities();
    }
  }
}
