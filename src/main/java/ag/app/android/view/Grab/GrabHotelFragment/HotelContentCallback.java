/*
 * Builds the hotel list for a prediction-based search and passes it to GrabHotelView. It puts
 * ready hotels under a count header first, then other hotels under a pluralised header, or a
 * single no-hotels row when both are empty. Failures show a network or generic message while the
 * view is attached, and they are always logged.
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

public final class HotelContentCallback extends ApiCallback<GrabHotelInfoResponseModel>
{
    private final GrabHotelPresenter presenter;

    public HotelContentCallback(GrabHotelPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GrabHotelInfoResponseModel model)
    {
        // Returns without any call to the view if the model is null or the view has detached.
        if (presenter.isViewAttached() && model != null)
        {
            List<GrabHotelModel> data = new ArrayList<>();
            List<GrabHotelModel> aghotels = model.getAgReadyHotelList();
            if (!Utils.isCollectionEmpty(aghotels))
            {
                // For example, 2 ready hotels select bookAStay_search_agHotels with 2, and exactly
                // 1 selects the singular bookAStay_search_agHotel.
                String mHeader = aghotels.size() > 1 ?
                        Utils.getString(presenter.context, R.string.bookAStay_search_agHotels, aghotels.size())
                        : Utils.getString(presenter.context, R.string.bookAStay_search_agHotel, aghotels.size());
                data.add(new GrabHotelModel(1, mHeader));
                data.addAll(aghotels);
            }
            List<GrabHotelModel> hotels = model.getHotelList();
            if (!Utils.isCollectionEmpty(hotels))
            {
                // The header is built before the hotels are added, so it sits directly above them
                // in the adapter list.
                data.add(new GrabHotelModel(1,
                        Utils.getString(presenter.context, R.string.bookAStay_foundHotels,
                                Utils.getQuantityString(presenter.context, R.plurals.hotels, hotels.size()))));
                data.addAll(hotels);
            }
            // This is true only when both source lists were null or empty.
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
            // The server's own message is shown unchanged, with no fallback text.
            presenter.getView().showError(error.getMessage());
        }
        // This runs whether or not a view is attached.
        presenter.logger.logE("failed to get hotels for grab: " + error.getMessage());
    }

    @Override
    public void onError(ApiError error)
    {
        // When offline, the user sees the network-unreachable text; otherwise the generic error
        // text.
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
        // It logs the ApiError's message even when the user saw a locally chosen text.
        presenter.logger.logE("failed to get hotels for grab: " + error.getMessage());
    }
}
