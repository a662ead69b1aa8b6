/*
 * Loads rooms in two chained requests and merges them. getRoomsWithFilter stores the booking id
 * and feature codes and requests room upselling. Whatever that request returns, getRoomsCallback
 * then requests upgrade options with the same id and codes. Only the upgrade callback updates the
 * view. It shows a server-error or no-network message, or otherwise calls setupList, even after an
 * error while connected. Results go into the inherited chooseRoomOptions and upgradeRoomOptions,
 * which getFloorFilters merges into one filter per description.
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
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class AllRoomSelectionPresenter extends RoomSelectionPresenter
{
    @Inject
    public HotelApi hotelApi;

    @Inject
    public Context context;

    /**
     * Set by getRoomsWithFilter and read again by getRoomsCallback for the chained upgrade
     * request.
     */
    public String bookingId;

    /**
     * Feature codes built by parseFeaturesToArray, sent unchanged with both requests.
     */
    public String[] roomFeature;

    /** Whether the guest chooses a room of the booked type or an upgrade. */
    public String chooseRoomContext;

    /**
     * A failure of the first request does not stop the flow, because all three outcomes go on to
     * the upgrade request. Only success stores a result, so after an error chooseRoomOptions keeps
     * its earlier value.
     */
    public final ApiCallback getRoomsCallback = new ApiCallback()
    {
        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorObject)
        {
            if (!isViewAttached())
                return;

            hotelApi.getRoomUpgradeOptions(bookingId, null, roomFeature).enqueue(getUpgradesCallback);
        }

        @Override
        public void onError(ApiError error)
        {
            if (!isViewAttached())
                return;

            hotelApi.getRoomUpgradeOptions(bookingId, null, roomFeature).enqueue(getUpgradesCallback);
        }

        @Override
        public void onSuccess(Object response)
        {
            RoomUpsellingModel res = (RoomUpsellingModel) response;

            if (!isViewAttached())
                return;

            // Stored before the upgrade request is sent, so setupList later sees both results.
            chooseRoomOptions = res;

            hotelApi.getRoomUpgradeOptions(bookingId, null, roomFeature).enqueue(getUpgradesCallback);
        }
    };

    public final ApiCallback getUpgradesCallback = new ApiCallback()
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

            // When connected, an error still builds the list from whatever results are already
            // stored.
            if (!NetworkUtils.isConnected(context))
                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
            else
                getView().setupList();
        }

        @Override
        public void onSuccess(Object response)
        {
            UpgradeRoomOptions res = (UpgradeRoomOptions) response;

            if (!isViewAttached())
                return;

            upgradeRoomOptions = res;

            getView().setupList();
        }
    };

    @Inject
    public AllRoomSelectionPresenter() {}

    /**
     * Only stores the context; nothing in this class reads it.
     */
    public final void setUp(String chooseRoomContext)
    {
        this.chooseRoomContext = chooseRoomContext;
    }

    @Override
    public final List<Filters> getFloorFilters()
    {
        // Upselling floor filters come first, followed by all upgrade filters; a source that has
        // not loaded adds nothing.
        List<Filters> list = new ArrayList<>();

        list.addAll(chooseRoomOptions != null ? chooseRoomOptions.getRoomOptions().getFloorFilters() : new ArrayList<>());
        list.addAll(upgradeRoomOptions != null ? upgradeRoomOptions.getAllRoomFilters() : new ArrayList<>());

        List<Filters> clonedFilters = new ArrayList<>(list);
        List<Filters> finalList = new ArrayList<>();
        List<Filters> filtersToRemove = new ArrayList<>();

        //Group by the same description
        for (Filters filter : clonedFilters)
        {
            // The first filter seen for each description, compared without case, is copied into a
            // new Filters. The room-count additions below then change only the copies, never the
            // source objects.
            Filters matchedFilter = finalList.stream().filter(x -> x.getDescription().equalsIgnoreCase(filter.getDescription())).findAny().orElse(null);

            if (matchedFilter == null)
            {
                finalList.add(new Filters(filter.getCategory(), filter.getDescription(), filter.getNumberOfRooms(), filter.getImageUrl()));
                filtersToRemove.add(filter);
            }
        }

        clonedFilters.removeAll(filtersToRemove);

        // The rest are later duplicates of a description, and their room counts are added onto the
        // copy kept for it.
        for (Filters filter : clonedFilters)
        {
            finalList.stream().filter(x -> x.getDescription().equalsIgnoreCase(filter.getDescription()))
                    .findAny()
                    .ifPresent(x -> x.addNumberOfRooms(filter.getNumberOfRooms()));
        }

        //sort list here descending
        try
        {
            // Descriptions are parsed as integers and sorted high to low, so "1", "3", "2" becomes
            // "3", "2", "1". A non-numeric description throws; the exception is swallowed and the
            // list comes back in no set order.
            Collections.sort(finalList, ((o1, o2) -> Integer.compare(Integer.parseInt(o2.getDescription()), Integer.parseInt(o1.getDescription()))));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return finalList;
    }

    @Override
    public final void getRoomsWithFilter(String bookingId, List<RoomFeature> featureList, String getRoomsCallback)
    {
        // Both values must be stored before the request, because getRoomsCallback reuses them for
        // the chained call.
        this.bookingId = bookingId;
        this.roomFeature = parseFeaturesToArray(featureList);

        hotelApi.getRoomUpselling(bookingId, roomFeature).enqueue(this.getRoomsCallback);
    }

    @Override
    public final RoomUpsellingRoomModel getRelevantRoomOptions()
    {
    return null;
    }
}
