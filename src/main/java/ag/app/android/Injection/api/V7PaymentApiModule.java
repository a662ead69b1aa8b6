/*
 * Sets the base URL for V7 payment endpoints by passing it to BaseApiModule.
 */
package ag.app.android.Injection.api;

public final class V7PaymentApiModule extends BaseApiModule {
    public V7PaymentApiModule() {
        super("https://api.travelapp.example/Payment/API/V7/");
    }
}
