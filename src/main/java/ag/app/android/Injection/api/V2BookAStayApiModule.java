package ag.app.android.Injection.api;

public final class V2BookAStayApiModule extends BaseApiModule {

    public V2BookAStayApiModule() {
        super("https://api.hospitality.example/Booking/API/V2/");
    }
}
