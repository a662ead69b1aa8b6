package ag.app.android.Injection.api;

public final class SupportApiModule extends BaseApiModule {

    public SupportApiModule() {
        super("https://api.hospitality.example/Support/API/V1/");
    }
}
