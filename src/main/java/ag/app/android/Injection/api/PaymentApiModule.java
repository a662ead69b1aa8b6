/*
 * Fixes the base URL, through BaseApiModule, for the factory that builds PaymentApi.
 */
package ag.app.android.Injection.api;

public final class PaymentApiModule extends BaseApiModule {

    public PaymentApiModule() {
        super("https://api.hospitality.example/Payment/API/V1/");
    }
}
