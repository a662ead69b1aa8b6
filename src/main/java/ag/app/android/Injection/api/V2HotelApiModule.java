package ag.app.android.Injection.api;

public final class V2HotelApiModule extends BaseApiModule {

    public V2HotelApiModule() {
        super("https://api.hospitality.example/Hotel/API/V2/");
    }
}
