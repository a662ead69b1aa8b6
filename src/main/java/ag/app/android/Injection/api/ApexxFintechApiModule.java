/*
 * Fixes the base URL, passed to BaseApiModule, that its factory uses to build the Retrofit
 * service.
 */
package ag.app.android.Injection.api;

public final class ApexxFintechApiModule extends BaseApiModule {

    public ApexxFintechApiModule() {
        super("https://production.apexxfintech.com/mgw/");
    }
}
