/*
 * Fixes the base URL, through BaseApiModule, for the factory that builds PoSApi.
 */
package ag.app.android.Injection.api;

public final class PoSApiModule extends BaseApiModule {

    public PoSApiModule() {
        super("https://api.hospitality.example/PoS/API/V1/");
    }
}
