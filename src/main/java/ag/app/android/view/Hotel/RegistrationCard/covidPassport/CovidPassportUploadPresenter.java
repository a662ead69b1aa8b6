/*
 * Presenter for the covid pass upload screen, holding the verification API and the preferences
 * that CovidPassUploadCallback reads, plus a user field that this callback overwrites on success.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

public final class CovidPassportUploadPresenter extends BasePresenter<CovidPassportUploadView>  {

    @Inject public VerifyHotelApi verifyHotelApi;
    @Inject public Preferences preferences;
    public User user;

    @Inject
    public CovidPassportUploadPresenter() {}
}
