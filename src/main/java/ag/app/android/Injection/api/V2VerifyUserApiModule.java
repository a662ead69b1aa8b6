package ag.app.android.Injection.api;

public final class V2VerifyUserApiModule extends BaseApiModule {

    public V2VerifyUserApiModule() {
        super("https://api.travelapp.example/VG/User/API/V2/");
    }
}
