/*
 * Assigns a VerifyHotelApi to a VerificationFormPresenter's public field. An instance pulls a
 * fresh value from its Provider on each injectMembers call. The static injectVerifyHotelApi
 * assigns a given value directly; the presenter factory uses it after construction.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Integration.api.VerifyHotelApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFormPresenter_MembersInjector implements MembersInjector<VerificationFormPresenter> {

    private final Provider<VerifyHotelApi> verifyHotelApiProvider;

    public VerificationFormPresenter_MembersInjector(Provider<VerifyHotelApi> verifyHotelApiProvider) {
        this.verifyHotelApiProvider = verifyHotelApiProvider;
    }

    @Override
    public void injectMembers(VerificationFormPresenter instance) {
        injectVerifyHotelApi(instance, verifyHotelApiProvider.get());
    }

    public static MembersInjector<VerificationFormPresenter> create(Provider<VerifyHotelApi> vervyHotelApi) {
        return new VerificationFormPresenter_MembersInjector(vervyHotelApi);
    }

    public static void injectVerifyHotelApi(VerificationFormPresenter instance, VerifyHotelApi verifyHotelApi) {
        instance.verifyHotelApi = verifyHotelApi;
    }
}
