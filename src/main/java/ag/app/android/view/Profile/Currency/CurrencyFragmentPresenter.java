/*
 * Reads and updates the signed-in user's preferred currency through the payment API. getCurrency
 * fetches the customer record for the current user's id and passes its preferred currency code to
 * the view. Errors are shown only while a view is attached. updateCurrency logs a tap metric and
 * then sends the new code; its callbacks are empty, so the view gets no outcome from it.
 */
package ag.app.android.view.Profile.Currency;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Model.Payment.Customer;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.HashMap;

import javax.inject.Inject;

public final class CurrencyFragmentPresenter extends BasePresenter<CurrencyFragmentView> {

    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public Context context;

    @Inject
    public CurrencyFragmentPresenter() {
    }

    /**
     * Needs a signed-in user, because the user id comes from preferences.getCurrentUser.
     */
    public void getCurrency() {
        paymentApi.getCustomer(preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                Customer customer = (Customer) o;
                if (isViewAttached()) {
                    // The view shows the code string as it comes in the customer record.
                    getView().showCurrency(customer.getPreferredCurrency());
                }
            }

            @Override
            public void onError(ApiError e) {
                if (!isViewAttached()) {
                    return;
                }
                // Offline errors go to the view's dialog; other failures use a snackbar built from
                // the application context.
                if (!NetworkUtils.isConnected(context)) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(response.getDescription());
            }
        });
    }

    /**
     * The caller has already updated its field, so this call only persists the new code on the
     * server.
     */
    public void updateCurrency(String currencyCode) {
        // An anonymous HashMap subclass records one count of the metric for each tap.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapANewCurrency", 1);
        }});
        paymentApi.updateCurrency(preferences.getCurrentUser().getUserId(), currencyCode).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ApiError e) {
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
            }
        });
    }
}
