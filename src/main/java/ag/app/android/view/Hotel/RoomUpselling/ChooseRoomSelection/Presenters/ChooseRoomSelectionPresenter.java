/*
 * Loads one set of room options for a booking and passes it to the view. getRoomsWithFilter sends
 * the booking id and feature codes. The callback then either stores the result in
 * chooseRoomOptions and calls setupList, or shows a server, network or generic error message. The
 * floor filters and relevant room options are both read from that stored result.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ChooseRoomSelectionPresenter extends RoomSelectionPresenter
{
    @Inject
    public HotelApi hotelApi;

    @Inject
    public Context context;

    /**
     * Each handler returns early once the view is detached, so a response that arrives after that
     * changes nothing. On success the result is not stored either.
     */
    public ApiCallback getRoomsCallback = new ApiCallback()
    {
        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorObject)
        {
            if (!isViewAttached())
                return;

            getView().showError(serverErrorObject.getDescription());
        }

        @Override
        public void onError(ApiError error)
        {
            if (!isViewAttached())
                return;

            // Without a connection it shows the network message, and otherwise the generic error
            // string from the rate-hotel dialog.
            if (!NetworkUtils.isConnected(context))
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            else
                getView().showError(context.getString(R.string.rateHotelDialog_error));
        }

        @Override
        public void onSuccess(Object response)
        {
            RoomUpsellingModel res = (RoomUpsellingModel) response;

            if (!isViewAttached())
                return;

            chooseRoomOptions = res;
            getView().setupList();
        }
    };

    @Inject
    public ChooseRoomSelectionPresenter() {}

    @Override
    public final List<Filters> getFloorFilters()
    {
        List<Filters> floorFilters = new ArrayList<>();

        // Returns an empty list until a response has been stored.
        if (chooseRoomOptions != null)
            floorFilters.addAll(chooseRoomOptions.getRoomOptions().getFloorFilters());

        return floorFilters;
    }

    @Override
    public final RoomUpsellingRoomModel getRelevantRoomOptions()
    {
        // Throws NullPointerException if called before a successful response, while
        // chooseRoomOptions is still null.
        return chooseRoomOptions.getRoomOptions();
    }

    @Override
    public final void getRoomsWithFilter(String bookingId, List<RoomFeature> featureList, String floorFilter)
    {
        hotelApi.getRoomUpselling(bookingId, parseFeaturesToArray(featureList)).enqueue(getRoomsCallback);
    }
}
