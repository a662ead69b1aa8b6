/*
 * Gives the registration-card factory the same base URL that HotelApiModule holds, through
 * BaseApiModule.
 */
package ag.app.android.Injection.api;

public final class RegistrationCardApiModule extends BaseApiModule {

    public RegistrationCardApiModule() {
        super("https://api.hospitality.example/Hotel/API/V1/");
    }
}
