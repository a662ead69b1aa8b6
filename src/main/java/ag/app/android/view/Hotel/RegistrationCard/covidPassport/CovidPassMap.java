/*
 * Wraps one upload payload as a map with a single entry, the base64 covid pass keyed by the
 * CovidPass verification type name, and keeps the presenter next to it.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.Model.RegistrationCard.IdVerification;

import java.util.HashMap;

class CovidPassMap extends HashMap<String, String> {
    public final CovidPassportUploadPresenter owner;
    public final String covidPassBase64;

    public CovidPassMap(final CovidPassportUploadPresenter owner, final String covidPassBase64) {
        this.owner = owner;
        this.covidPassBase64 = covidPassBase64;
        this.put(IdVerification.IdVerificationType.CovidPass.name(), this.covidPassBase64);
    }
}
