package ag.app.android.Injection.api;

public final class V3HotelApiModule extends BaseApiModule {

    public V3HotelApiModule() {
        super("https://api.hospitality.example/Hotel/API/V3/");
    }
}
