package ag.app.android.Injection.api;

public final class V3ServiceApiModule extends BaseApiModule {

    public V3ServiceApiModule() {
        super("https://api.hospitality.example/Service/API/V3/");
    }
}
