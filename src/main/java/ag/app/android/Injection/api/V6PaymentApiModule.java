package ag.app.android.Injection.api;

public final class V6PaymentApiModule extends BaseApiModule {

    public V6PaymentApiModule() {
        super("https://api.hospitality.example/Payment/API/V6/");
    }
}
