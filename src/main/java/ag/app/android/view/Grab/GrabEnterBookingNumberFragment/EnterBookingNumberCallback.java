/*
 * Receives the answer to a booking-number check for EnterBookingNumberPresenter and passes it on
 * to the presenter's view. On success it tells the view it succeeded and records a success metric.
 * On a custom server error it only shows the view's error state. On any other error it records a
 * failure metric, shows the error and sends a cooldown-counter request. Every branch does nothing
 * while the view is detached, so a response that arrives late touches no UI.
 */
package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim;
import ag.app.android.Model.Response.ServerErrorResponse;

import java.util.HashMap;

public final class EnterBookingNumberCallback extends ApiCallback<BookingToClaim>
{
    private final EnterBookingNumberPresenter presenter;

    public EnterBookingNumberCallback(EnterBookingNumberPresenter presenter)
{
    this.presenter = presenter;
}

    @Override
    public void onSuccess(BookingToClaim value)
    {
        if (presenter.isViewAttached())
        {
            presenter.getView().onSuccess();
            // Reads presenter.logger, so the fragment must set the logger before the request is
            // made.
            presenter.logger.withMetricI(new HashMap<String, Integer>()
        {{
            put("GrabComparePMSNumberSuccess", 1);
        }});
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error)
    {
        // Unlike onError, this path records no metric and leaves the cooldown counter alone.
        if (presenter.isViewAttached())
        {
            presenter.getView().onError();
        }
    }

    @Override
    public void onError(ApiError error)
    {
        if (presenter.isViewAttached())
        {
            presenter.logger.withMetricI(new HashMap<String, Integer>()
            {
                {
                    put("GrabComparePMSNumberFailed", 1);
                }
            });

            presenter.getView().onError();
            // All three handlers are empty, so the result of the cooldown increment is dropped
            // whatever it is.
            presenter.hotelApi.incrementCooldownCounter().enqueue(new ApiCallback()
            {
                @Override
                public void onSuccess(Object value)
                {
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error)
                {
                }

                @Override
                public void onError(ApiError error)
                {
                }
            });
        }
    }
}
