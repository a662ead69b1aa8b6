package ag.app.android.Injection.api;

public final class V2PaymentApiModule extends BaseApiModule {

    public V2PaymentApiModule() {
        super("https://api.hospitality.example/Payment/API/V2/");
    }
}
