package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

/**
 * Presenter for the room details step. Its injected fields are public so the callbacks in this
 * package can reach them directly.
 */
public final class ChooseRoomDetailsPresenter extends BasePresenter<ChooseRoomDetailsView> {

  @Inject public Preferences preferences;
  @Inject public PaymentDb paymentDb;
  @Inject public PaymentApi paymentApi;
  @Inject public HotelApi hotelApi;
  @Inject public Context context;
  @Inject public AGLogger logger;

  @Inject public ChooseRoomDetailsPresenter() {
  }

  /**
   * Drops the view, so the bill, auto charge and upsell callbacks still pending find no view and
   * do nothing.
   */
  public void cancelCallsInProgress() {
    detachView();
  }
}
