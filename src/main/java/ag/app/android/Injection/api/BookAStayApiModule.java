/*
 * Gives its API factory a base URL through BaseApiModule, used as the root for every endpoint.
 */
package ag.app.android.Injection.api;

public final class BookAStayApiModule extends BaseApiModule {

    public BookAStayApiModule() {
        super("https://api.hospitality.example/Booking/API/V1/");
    }
}
