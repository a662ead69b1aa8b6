/*
 * Supplies a base URL through BaseApiModule; three factories build Booking, Guest and Hotel
 * services on it.
 */
package ag.app.android.Injection.api;

public final class HotelApiModule extends BaseApiModule {

    public HotelApiModule() {
        super("https://api.hospitality.example/Hotel/API/V1/");
    }
}
