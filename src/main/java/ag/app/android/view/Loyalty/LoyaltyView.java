/*
 * Callbacks LoyaltyPresenter uses to drive the loyalty screen: render rows, toggle loading, open a
 * reward or book again.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.mvp.View;

import java.util.List;

public interface LoyaltyView extends View {

    void initRewardsList(List<Reward> rewardsList, List<Reward> archivedList);

    void showBookAStay(String supportFeature);

    void showReward(Reward reward, String supportFeature, android.view.View view);

    void showLoading(boolean pLoading);

}
