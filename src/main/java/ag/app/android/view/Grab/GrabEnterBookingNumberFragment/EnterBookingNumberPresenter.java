/*
 * Holds the API client, logger and booking list shared by the enter-booking-number screen and
 * EnterBookingNumberCallback. It adds nothing to BasePresenter's view attachment, and its public
 * fields are filled in directly by the fragment.
 */
package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public final class EnterBookingNumberPresenter extends BasePresenter<EnterBookingNumberView>
{
    @Inject
    public HotelApi hotelApi;

    @Inject
    public AGLogger logger;

    /**
     * Null when the fragment found no arguments or could not read the stored list.
     */
    public List<DetermineGrabResponseModel> booking;

    @Inject
    public EnterBookingNumberPresenter()
    {

    }
}
