package ag.app.android.Injection.api;

public final class V3PaymentApiModule extends BaseApiModule {

    public V3PaymentApiModule() {
        super("https://api.hospitality.example/Payment/API/V3/");
    }
}
