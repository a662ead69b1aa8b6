/*
 * Callback for bodiless API calls that ignores success and logs both error kinds under the
 * presenter's TAG.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

/**
 * The presenter is held only for its TAG.
 */
class LoggingApiCallback extends ApiCallback<Void> {
  private final AssaAbloyKeyPresenter presenter;

  LoggingApiCallback(final AssaAbloyKeyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Void aVoid) {
  }

  @Override
  public void onError(ApiError e) {
    Log.e(presenter.TAG, "", e);
  }

  @Override
  public void onCustomServerError(ServerErrorResponse customServerError) {
    Log.e(presenter.TAG, "", customServerError);
  }
}
