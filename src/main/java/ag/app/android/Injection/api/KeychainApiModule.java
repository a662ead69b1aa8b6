/*
 * Fixes the base URL, through BaseApiModule, for the factory that builds KeychainApi.
 */
package ag.app.android.Injection.api;

public final class KeychainApiModule extends BaseApiModule {

    public KeychainApiModule() {
        super("https://api.hospitality.example/Key/API/V1/");
    }
}
