package ag.app.android.Injection.api;

public final class V2BroadcastApiModule extends BaseApiModule {

    public V2BroadcastApiModule() {
        super("https://api.stayhub.example/Broadcast/API/V2/");
    }
}
