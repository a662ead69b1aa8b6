package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Fetches the list of countries and their calling codes; CountryCodePresenterCallback caches it
 * and hands it to the view.
 */
public final class CountryCodePresenter extends BasePresenter<CountryCodeView> {
    @Inject public V2UserApi v2UserApi;
    @Inject public AGLogger logger;
    @Inject public PhoneNumberController phoneNumberController;

    public final String TAG = CountryCodePresenter.class.getSimpleName();

    @Inject public CountryCodePresenter() {}

    public final void retrieveCountryCodes() {
        v2UserApi.getCountryCode().enqueue(new CountryCodePresenterCallback(this));
    }
}
