package ag.app.android.Injection.api;

public final class V3BookingApiModule extends BaseApiModule {

    public V3BookingApiModule() {
        super("https://api.hospitality.example/Booking/API/V3/");
    }
}
