/*
 * Holds the Reward shown by the loyalty terms screen; it adds no behavior to BasePresenter.
 */
package ag.app.android.view.Loyalty.LoyaltyTermsActivity;

import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

public final class LoyaltyTermsPresenter extends BasePresenter<LoyaltyTermsView> {

  public Reward reward;

  @Inject
  public LoyaltyTermsPresenter() {
  }
}
