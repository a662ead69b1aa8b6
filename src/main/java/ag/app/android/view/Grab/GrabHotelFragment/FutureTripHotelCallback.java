/*
 * Builds the hotel list for a future-trip search and passes it to GrabHotelView. Ready hotels come
 * first under a count header, then other hotels under a header with a pluralised count. When both
 * lists are empty a single no-hotels row is sent instead. Errors show a message while the view is
 * attached and are logged in every case. The same steps appear in HotelContentCallback.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelInfoResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class FutureTripHotelCallback extends ApiCallback<GrabHotelInfoResponseModel>
{
    private final GrabHotelPresenter presenter;

    public FutureTripHotelCallback(GrabHotelPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GrabHotelInfoResponseModel model)
    {
        // With a null model or a detached view, showHotels is never called, so the view keeps
        // showing whatever it showed before.
        if (presenter.isViewAttached() && model != null)
        {
            List<GrabHotelModel> data = new ArrayList<>();
            List<GrabHotelModel> aghotels = model.getAgReadyHotelList();
            if (!Utils.isCollectionEmpty(aghotels))
            {
                // The header wording depends on the count: 1 hotel picks bookAStay_search_agHotel,
                // and 3 hotels pick bookAStay_search_agHotels with 3 passed in.
                String mHeader = aghotels.size() > 1 ?
                        Utils.getString(presenter.context, R.string.bookAStay_search_agHotels, aghotels.size())
                        : Utils.getString(presenter.context, R.string.bookAStay_search_agHotel, aghotels.size());
                // Header rows are GrabHotelModel entries made from 1 and a text, placed in the
                // same list just before the hotels they head.
                data.add(new GrabHotelModel(1, mHeader));
                data.addAll(aghotels);
            }
            List<GrabHotelModel> hotels = model.getHotelList();
            if (!Utils.isCollectionEmpty(hotels))
            {
                // The count phrase comes from the hotels plurals resource, so 5 hotels give the
                // plural form for 5, placed inside bookAStay_foundHotels.
                data.add(new GrabHotelModel(1,
                        Utils.getString(presenter.context, R.string.bookAStay_foundHotels,
                                Utils.getQuantityString(presenter.context, R.plurals.hotels, hotels.size()))));
                data.addAll(hotels);
            }
            // The list is empty only when both lists were empty, so the view always gets at least
            // one row.
            if (Utils.isCollectionEmpty(data))
            {
                data.add(new GrabHotelModel(1, Utils.getString(presenter.context, R.string.bookAStay_noHotelsFound)));
            }
            presenter.getView().showHotels(data);
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error)
    {
        if (presenter.isViewAttached())
        {
            presenter.getView().showError(error.getMessage());
        }
        // The error is logged even when no view is attached, and this line reads
        // error.getMessage().
        presenter.logger.logE("failed to get hotels for grab: " + error.getMessage());
    }

    @Override
    public void onError(ApiError error)
    {
        // The connection check chooses between the network-unreachable text and the generic error
        // text, and both need presenter.context.
        if (!NetworkUtils.isConnected(presenter.context))
        {
            if (presenter.isViewAttached())
            {
                presenter.getView().showError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
            }
        }
        else
        {
            if (presenter.isViewAttached())
            {
                presenter.getView().showError(Utils.getString(presenter.context, R.string.rateHotelDialog_error));
            }
        }
        presenter.logger.logE("failed to get hotels for grab: " + error.getMessage());
    }
}
