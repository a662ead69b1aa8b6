/*
 * Presenter that holds the logger, point-of-sale API and context, which the minibar fragment and
 * its callbacks read through its public fields.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class MiniBarPresenter extends BasePresenter<MinibarView> {
  @Inject public AGLogger logger;
  @Inject public PoSApi poSApi;
  @Inject public Context context;

  @Inject
  public MiniBarPresenter() {}
}
