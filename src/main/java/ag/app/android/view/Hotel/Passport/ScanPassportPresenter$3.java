package ag.app.android.view.Hotel.Passport;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

/**
 * Passes the scanned passport to the view. Client or network failures show a generic error, and
 * server errors show the server's message.
 */
public final class ScanPassportPresenter$3 extends ApiCallback {
      
      public final ScanPassportPresenter this$0;
      
      public ScanPassportPresenter$3(ScanPassportPresenter presenter) {
            this.this$0 = presenter;
      }
      
      @Override
      public void onSuccess(Object response) {
            if (!this$0.isViewAttached()) { return; }
            // The response must be a PassportResponse, otherwise the cast throws.
            this$0.getView().handleScan((PassportResponse) response);
      }

      @Override
      public void onError(ApiError error) {
            if (!this$0.isViewAttached()) { return; }
            this$0.getView().showError(Utils.getString(this$0.context, R.string.common_error));
      }

      @Override
      public void onCustomServerError(ServerErrorResponse errorResponse) {
            if (!this$0.isViewAttached()) { return; }
            this$0.getView().showError(errorResponse.getMessage());
      }
}
