/*
 * Holds an injected logger, bookings database and preferences. The constructor does nothing, so
 * all three are set by injection.
 */
package ag.app.android.Handler.DeepLink;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;

import javax.inject.Inject;

public final class DeepLinkHandler {
    @Inject
    public AGLogger agLogger;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public Preferences preferences;

    @Inject
    public DeepLinkHandler() {
    }
}
