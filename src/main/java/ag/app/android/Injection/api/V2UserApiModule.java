package ag.app.android.Injection.api;

public final class V2UserApiModule extends BaseApiModule {

    public V2UserApiModule() {
        super("https://api.hospitality.example/User/API/V2/");
    }
}
