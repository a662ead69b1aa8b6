/*
 * Screen contract for passport scanning, combining the app's base view with its generic success
 * and error callbacks.
 */
package ag.app.android.view.Hotel.Passport;

import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Success;

public interface ScanPassportView extends View, Success, ag.app.android.view.GenericInterfaces.Error {

    void handleScan(PassportResponse response);

    void finishScanView();

    void nfcCancelled();

}
