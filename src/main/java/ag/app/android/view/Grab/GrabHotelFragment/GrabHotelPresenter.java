/*
 * Holds the context, booking API and logger that GrabHotelFragment fills in directly and both
 * hotel callbacks read, with nothing added to BasePresenter's view attachment.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class GrabHotelPresenter extends BasePresenter<GrabHotelView>
{
    @Inject public Context context;
    @Inject public BookAStayApi bookingApi;
    @Inject public AGLogger logger;
    @Inject
    public GrabHotelPresenter()
    {
    }
}
