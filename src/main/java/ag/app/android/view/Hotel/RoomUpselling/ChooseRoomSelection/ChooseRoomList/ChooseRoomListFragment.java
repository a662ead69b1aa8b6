package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.ChooseRoomListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarScrollOrFloorClickListener;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionHelper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorSelectionCallback;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.AllRoomSelectionPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.ChooseRoomSelectionPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.RoomSelectionPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * The rooms the guest can pick from, one floor at a time. In the Choose context the booked room
 * type's rooms are listed; in the Upgrade and All contexts the upgrade rooms join them, and an
 * upgrade opened from a room type lists that type's rooms only. The flow's sort-and-filter button
 * narrows the list to the rooms with the features chosen on the filter sheet.
 */
public class ChooseRoomListFragment extends BaseFragment implements ChooseRoomSelectionView, FloorSelectionCallback,
        ChooseRoomFilterSheetFragment.IChooseRoomFilterSheetFragment {

    public ChooseRoomListFragmentBinding binding;

    public RoomSelectionPresenter presenter;

    public ChooseRoomSelectionHelper helper;

    public FontProvider fontProvider;

    public FloorAdapter floorAdapter;

    public ReservationModel booking;

    /**
     * Default colour for hotels without their own.
     */
    public static final String DEFAULT_COLOR = "#7B5EA7";

    public static ChooseRoomListFragment newInstance(String optionId, String reservationId, String bookingId, String viewContext) {
        ChooseRoomListFragment fragment = new ChooseRoomListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("OptionKey", optionId);
        arguments.putString("ReservationKey", reservationId);
        arguments.putString("BookingId", bookingId);
        arguments.putString("ViewContextKey", viewContext);
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getArgument(String key) {
        return getArguments() != null ? getArguments().getString(key) : null;
    }

    public ChooseRoomCommons.ChooseRoomContexts getChooseRoomContext() {
        try {
            return ChooseRoomCommons.ChooseRoomContexts.valueOf(getArgument("OptionKey"));
        } catch (Exception e) {
            return ChooseRoomCommons.ChooseRoomContexts.All;
        }
    }

    public String getColor() {
        return booking != null && !TextUtils.isBlank(booking.getHotelColor()) ? booking.getHotelColor() : DEFAULT_COLOR;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseRoomListFragmentBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        booking = component.bookingsDbProvider.get().getBooking(getArgument("BookingId"));
        helper = new ChooseRoomSelectionHelper();
        helper.context = component.providesContextProvider.get();
        if (getChooseRoomContext() == ChooseRoomCommons.ChooseRoomContexts.Choose) {
            ChooseRoomSelectionPresenter choosePresenter = new ChooseRoomSelectionPresenter();
            choosePresenter.hotelApi = component.providesHotelApiProvider.get();
            choosePresenter.context = helper.context;
            presenter = choosePresenter;
        } else {
            AllRoomSelectionPresenter allPresenter = new AllRoomSelectionPresenter();
            allPresenter.hotelApi = component.providesHotelApiProvider.get();
            allPresenter.context = helper.context;
            presenter = allPresenter;
        }
        presenter.attachView(this);
        binding.roomList.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.getRoomsWithFilter(getArgument("BookingId"), null, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void setupList() {
        binding.progressBar.setVisibility(View.GONE);
        List<Filters> floors = presenter.getFloorFilters();
        ChooseRoomFlowView flowView = (ChooseRoomFlowView) getParentFragment();
        if (flowView != null && presenter.featureList.isEmpty()) {
            storeForFilterSheet(floors);
            flowView.getSortFilterButton().setOnClickListener(v -> {
                ChooseRoomFilterSheetFragment sheet = ChooseRoomFilterSheetFragment.newInstance(getColor(), getArgument("BookingId"), getChooseRoomContext().name());
                sheet.iChooseRoomFilterSheetFragment = this;
                FragmentUtils.showBottomSheetFragment(sheet, getChildFragmentManager());
            });
        }
        if (floors.isEmpty() || flowView == null) {
            showRooms(null);
            return;
        }
        RecyclerView floorList = flowView.getFloorRecyclerView();
        floorAdapter = new FloorAdapter(getContext(), fontProvider, floors, this, getColor());
        floorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        floorList.setAdapter(floorAdapter);
        floorList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new MinibarScrollOrFloorClickListener(this)));
        int index = helper.setupFloorListReturnCurrentFloorIndex(floorAdapter, floors);
        showRooms(floors.get(index).getDescription());
    }

    /**
     * Lists the rooms on the floor; a null floor lists every room.
     */
    public void showRooms(String floor) {
        List<AvailableRoomModel> rooms;
        if (getChooseRoomContext() == ChooseRoomCommons.ChooseRoomContexts.Choose) {
            rooms = floor != null ? helper.filterRoomsByFloor(presenter.getRelevantRoomOptions(), floor)
                    : presenter.getRelevantRoomOptions().joinAvailableRoomModelLists();
        } else {
            String roomType = getChooseRoomContext() == ChooseRoomCommons.ChooseRoomContexts.Upgrade
                    && !Objects.equals(getArgument("ReservationKey"), getArgument("BookingId")) ? getArgument("ReservationKey") : null;
            List<AvailableRoomModel> candidates = new ArrayList<>();
            if (roomType == null) {
                candidates.addAll(presenter.getAllAvailableRooms());
            } else if (presenter.upgradeRoomOptions != null) {
                for (RoomUpsellingRoomModel option : presenter.upgradeRoomOptions.getRoomOptions()) {
                    if (roomType.equals(option.getRoomType())) candidates.addAll(option.joinAvailableRoomModelLists());
                }
            }
            rooms = new ArrayList<>();
            for (AvailableRoomModel room : candidates) {
                if (floor == null || floor.equals(room.getFloor())) {
                    rooms.add(room);
                }
            }
        }
        binding.emptyText.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
        binding.roomList.setAdapter(new ChooseRoomAdapter(booking, rooms, fontProvider, getColor(), this));
    }

    /**
     * What the filter sheet reads, as the room map keeps it: the floors, the rooms' features (taken
     * from the first, unfiltered answer) and the room options.
     */
    private void storeForFilterSheet(List<Filters> floors) {
        BookingsDb bookingsDb = ((AeroGuestApplication) getActivity().getApplication()).component.bookingsDbProvider.get();
        String bookingId = getArgument("BookingId");
        presenter.featureList = helper.setupFeatureSet(presenter.getAllAvailableRooms());
        bookingsDb.db.putData("FULL_FLOOR_MODEL" + bookingId, floors);
        bookingsDb.storeFloorModelList(floors, bookingId);
        bookingsDb.storeFeatureModelList(new HashSet<>(presenter.featureList), bookingId);
        if (presenter.chooseRoomOptions != null) {
            bookingsDb.storeUpsellingListModel(presenter.chooseRoomOptions.getRoomOptions(), bookingId);
        }
        bookingsDb.storeUpsellingUpgrade(bookingId, presenter.upgradeRoomOptions);
    }

    /** The filter sheet's choice: the rooms are asked again with these features. */
    @Override
    public void onDoneClicked(List<RoomFeature> features) {
        ((ChooseRoomFlowView) getParentFragment()).getSortFilterButton().binding.filterIndicatorLayout.setVisibility(features.isEmpty() ? View.GONE : View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        presenter.getRoomsWithFilter(getArgument("BookingId"), features, null);
    }

    @Override
    public void onFloorClick(String floorCode) {
        showRooms(floorCode);
    }

    @Override
    public void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        super.showError(message);
    }
}
