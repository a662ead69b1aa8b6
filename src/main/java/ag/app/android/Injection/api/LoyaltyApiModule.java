/*
 * Fixes the base URL, through BaseApiModule, for the factory that builds LoyaltyApi.
 */
package ag.app.android.Injection.api;

public final class LoyaltyApiModule extends BaseApiModule {

    public LoyaltyApiModule() {
        super("https://api.hospitality.example/Loyalty/API/V1/");
    }
}
