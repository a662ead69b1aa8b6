package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.mvp.View;

import java.util.ArrayList;

/**
 * A view that shows a country calling-code prefix, filled from CountryCodePresenter.
 */
public interface CountryCodeView extends View {
    void setupCountryCodePrefix(ArrayList<CountryCode> countryCodes);

    void setDefaultCountryCode(String countryCode);
}
