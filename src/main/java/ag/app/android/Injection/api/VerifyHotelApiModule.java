/*
 * Points VerifyHotelApi services at the hotel verification base URL through BaseApiModule.
 */
package ag.app.android.Injection.api;

public final class VerifyHotelApiModule extends BaseApiModule {
    public VerifyHotelApiModule() {
        super("https://api.travelapp.example/VG/Hotel/API/V1/");
    }
}
