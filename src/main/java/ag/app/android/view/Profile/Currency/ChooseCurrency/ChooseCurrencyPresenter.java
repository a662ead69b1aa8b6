/*
 * Loads the list of currencies the user can pick from. It asks the payment API for a map of
 * currency codes to names, turns each entry into a Currency object, and caches the list as JSON in
 * shared preferences under "AllCurrencyCode". It then passes the list to the attached view. Every
 * callback first checks that a view is still attached, so a response that arrives after detaching
 * is dropped and nothing is cached.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the currency picker sheet; the sheet sets its fields by hand before calling
 * getCurrencies.
 */
public final class ChooseCurrencyPresenter extends BasePresenter<ChooseCurrencyView> {

    @Inject
    public PaymentApi paymentApi;
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;

    @Inject
    public ChooseCurrencyPresenter() {
        super();
    }

    /**
     * Starts an asynchronous request; the result reaches the view only through the callbacks
     * below.
     */
    public void getCurrencies() {
        paymentApi.getCurrencies().enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The server answers with a map of currency code to currency name
                HashMap<String, String> map = (HashMap<String, String>) o;
                // The cache is written only inside this check, so a reply that arrives after the
                // view detaches leaves the preferences unchanged.
                if (isViewAttached()) {
                    ArrayList<Currency> currencies = new ArrayList<>();
                    // HashMap iteration order is not defined, so the list order follows the map's
                    // internal order, not the server's order.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        currencies.add(new Currency(entry.getKey(), entry.getValue()));
                    }
                    // The sheet reads this key back through preferences.getAllCurrencies, so later
                    // openings can skip the network call.
                    preferences.sharedPreferences.edit().putString("AllCurrencyCode", preferences.gson.toJson(currencies)).apply();
                    getView().showCurrencies(currencies);
                }
            }

            @Override
            public void onError(ApiError e) {
                if (!isViewAttached()) {
                    return;
                }
                // When offline the view shows a dialog; otherwise the generic error appears as a
                // snackbar and the view's loader is left as it is.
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
                // Server-described errors show the server's own description text.
                getView().showError(response.getDescription());
            }
        });
    }
}
