package ag.app.android.Injection.api;

public final class V2GuestApiModule extends BaseApiModule {

    public V2GuestApiModule() {
        super("https://api.hospitality.example/Hotel/API/V2/");
    }
}
