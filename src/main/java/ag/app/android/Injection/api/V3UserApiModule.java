package ag.app.android.Injection.api;

public final class V3UserApiModule extends BaseApiModule {

    public V3UserApiModule() {
        super("https://api.hospitality.example/User/API/V3/");
    }
}
