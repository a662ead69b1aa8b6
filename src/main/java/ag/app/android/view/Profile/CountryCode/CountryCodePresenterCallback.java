/*
 * Handles the country-code API response for CountryCodePresenter. A non-empty list is stored
 * through the presenter's PhoneNumberController and, when a view is attached, passed to that view
 * to set up the prefix. Custom server errors are only logged, while other API errors are logged
 * and reset the attached view's default country code to an empty string.
 */
package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Utils.Utils;

import android.util.Log;

import java.util.ArrayList;

final class CountryCodePresenterCallback extends ApiCallback {
    private final CountryCodePresenter countryCodePresenter;

    CountryCodePresenterCallback(CountryCodePresenter countryCodePresenter) {
        super();
        this.countryCodePresenter = countryCodePresenter;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e(countryCodePresenter.TAG, "", serverErrorResponse);
    }

    @Override
    public void onError(ApiError e) {
        countryCodePresenter.logger.logE(e.getMessage());
        if (countryCodePresenter.isViewAttached()) {
            countryCodePresenter.getView().setDefaultCountryCode("");
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast to an ArrayList of CountryCode; a null or empty list is ignored.
        ArrayList<CountryCode> countryCodes = (ArrayList<CountryCode>) response;

        if (!Utils.isCollectionEmpty(countryCodes)) {
            countryCodePresenter.phoneNumberController.updateCountryCodesPreferences(countryCodes);
            if (countryCodePresenter.isViewAttached()) {
                countryCodePresenter.getView().setupCountryCodePrefix(countryCodes);
            }
        }
    }
}
