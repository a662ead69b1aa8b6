/*
 * Holds one immutable base URL that each subclass sets and each API factory reads when building
 * its Retrofit service.
 */
package ag.app.android.Injection.api;

public abstract class BaseApiModule {
    public final String baseUrl;

    public BaseApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
