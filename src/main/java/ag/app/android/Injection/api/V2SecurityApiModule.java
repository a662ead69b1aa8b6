package ag.app.android.Injection.api;

public final class V2SecurityApiModule extends BaseApiModule {

    public V2SecurityApiModule() {
        super("https://api.hospitality.example/Security/API/V2/");
    }
}
