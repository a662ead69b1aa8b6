/*
 * Fixes a base URL, through BaseApiModule, for the Retrofit service bound to this module.
 */
package ag.app.android.Injection.api;

public final class RequestApiModule extends BaseApiModule {

    public RequestApiModule() {
        super("https://api.hospitality.example/Social/API/V1/");
    }
}
