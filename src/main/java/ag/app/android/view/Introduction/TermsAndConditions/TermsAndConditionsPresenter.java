/*
 * Loads the latest terms of service or privacy policy for a TermsAndConditionsView.
 * getAppropriateContent turns the type string into a ContentType and, for Terms or Privacy,
 * enqueues the matching API call. Each callback checks that the view is still attached before
 * showing text or an error. Custom and unparseable types start no request.
 */
package ag.app.android.view.Introduction.TermsAndConditions;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

public final class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsView> {

  /**
   * The names must match the TermsContextKey extra exactly, because valueOf is case-sensitive.
   */
  public enum ContentType {
    Terms,
    Privacy,
    Custom
  }

  public final String TAG = TermsAndConditionsPresenter.class.getSimpleName();

  @Inject
  public V2UserApi v2UserApi;
  @Inject
  public Context context;

  /**
   * Dagger fills v2UserApi and context after construction, so they are unset inside this
   * constructor.
   */
  @Inject
  public TermsAndConditionsPresenter() {
    // Empty constructor for Dagger to instantiate the TermsAndConditionsPresenter.
  }

  public final void getAppropriateContent(String contentType) {
    ContentType content;
    // A null string throws NullPointerException and an unknown name throws
    // IllegalArgumentException, and both end the call with nothing shown.
    try {
      content = ContentType.valueOf(contentType);
    } catch (IllegalArgumentException | NullPointerException e) {
      return;
    }
    switch (content) {
      case Terms:
        // The outcome is delivered through one of the three callbacks below.
        v2UserApi.getLatestTermsAndConditions().enqueue(new ApiCallback<TermsOfServiceContent>() {
          @Override
          public void onCustomServerError(ServerErrorResponse errorResponse) {
            Log.e(TAG, "", errorResponse);
            // The view may already be detached when the response arrives, for example after the
            // activity was destroyed.
            if (isViewAttached()) {
              // A server error shows the description the server returned.
              getView().showError(errorResponse.getDescription());
            }
          }

          @Override
          public void onError(ApiError error) {
            Log.e(TAG, "", error);
            if (isViewAttached()) {
              // When offline it shows the unreachable-network message, and for any other failure
              // the generic error text.
              if (!NetworkUtils.isConnected(context)) {
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
              } else {
                getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
              }
            }
          }

          @Override
          public void onSuccess(TermsOfServiceContent response) {
            if (isViewAttached()) {
              // Terms come from getTermsConditions, while the privacy branch reads getPolicy from
              // the same response type.
              getView().showText(response.getTermsConditions());
            }
          }
        });
        break;
      case Privacy:
        v2UserApi.getLatestPrivacyPolicy().enqueue(new ApiCallback<TermsOfServiceContent>() {
          @Override
          public void onCustomServerError(ServerErrorResponse errorResponse) {
            Log.e(TAG, "", errorResponse);
            if (isViewAttached()) {
              getView().showError(errorResponse.getDescription());
            }
          }

          @Override
          public void onError(ApiError error) {
            Log.e(TAG, "", error);
            if (isViewAttached()) {
              if (!NetworkUtils.isConnected(context)) {
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
              } else {
                getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
              }
            }
          }

          @Override
          public void onSuccess(TermsOfServiceContent response) {
            if (isViewAttached()) {
              getView().showText(response.getPolicy());
            }
          }
        });
        break;
      // Custom content comes from the activity's extras, so nothing is requested.
      default:
        break;
    }
  }

}
