/*
 * Covid pass upload screen contract: setup and upload-success hooks plus loading.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

public interface CovidPassportUploadView extends View, Loading {

    void setupView();

    void onUploadSuccess();
}
