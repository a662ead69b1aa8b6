/*
 * Builds VerificationFormPresenter instances in two steps. First the no-argument constructor runs,
 * then the VerifyHotelApi from the provider is assigned through the members injector's static
 * method. The result is a presenter whose API field is already set.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Integration.api.VerifyHotelApi;

import javax.inject.Provider;

public final class VerificationFormPresenter_Factory implements Provider<VerificationFormPresenter> {

    private final Provider<VerifyHotelApi> verifyHotelApiProvider;

    public VerificationFormPresenter_Factory(Provider<VerifyHotelApi> verifyHotelApiProvider) {
        this.verifyHotelApiProvider = verifyHotelApiProvider;
    }

    @Override
    public VerificationFormPresenter get() {
        // The field is still null here, until the next line sets it.
        VerificationFormPresenter instance = newInstance();
        VerificationFormPresenter_MembersInjector.injectVerifyHotelApi(instance, verifyHotelApiProvider.get());
        return instance;
    }

    public static VerificationFormPresenter_Factory create(
            Provider<VerifyHotelApi> verifyHotelApiProvider) {
        return new VerificationFormPresenter_Factory(verifyHotelApiProvider);
    }

    public static VerificationFormPresenter newInstance() {
        return new VerificationFormPresenter();
    }
}
