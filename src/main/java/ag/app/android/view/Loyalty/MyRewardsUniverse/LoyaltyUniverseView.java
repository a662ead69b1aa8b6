/*
 * Contract the My Rewards screen implements for LoyaltyUniversePresenter and ActivitiesCallback:
 * besides loading, success and error display, it redraws the reward, shows a registration card,
 * and shows, hides or fills the activity list.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.mvp.View;
import ag.app.android.view.Components.YourActivity.EntryComponent;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

public interface LoyaltyUniverseView extends View, Loading, Success, ag.app.android.view.GenericInterfaces.Error {

  void setupRewardsView(Reward reward);

  void showRegistrationCard(ProgramRegistrationCard registrationCard);

  void showActivities();

  void hideActivities();

  void addActivityItem(EntryComponent entryComponent);

  void hideSeeMoreActivities();
}
