/*
 * Receives the reply to the passport OCR request and hands it to the scan view. A success is cast
 * to PassportResponse and passed to handleScan, a transport error shows the app's common error
 * text, and a server error shows the server's own message. Each branch first checks that the view
 * is still attached, since the reply can arrive after the screen is gone.
 */
package ag.app.android.view.Hotel.Passport;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class ScanPassportPresenterCheckOcrCallback extends ApiCallback {
      
      public final ScanPassportPresenter presenter;
      
      public ScanPassportPresenterCheckOcrCallback(ScanPassportPresenter presenter) {
            this.presenter = presenter;
      }
      
      @Override
      public void onSuccess(Object response) {
            if (!presenter.isViewAttached()) { return; }
            presenter.getView().handleScan((PassportResponse) response);
      }

      @Override
      public void onError(ApiError error) {
            if (!presenter.isViewAttached()) { return; }
            presenter.getView().showError(Utils.getString(presenter.context, R.string.common_error));
      }

      @Override
      public void onCustomServerError(ServerErrorResponse errorResponse) {
            if (!presenter.isViewAttached()) { return; }
            presenter.getView().showError(errorResponse.getMessage());
      }
}
