package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomOptionsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Payment.PayFragment.PaymentFragmentPayOrRandomRoomClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * First page of the room choosing step: what the booking allows (choose a room, upgrade, let the
 * hotel choose) with the rooms available for each, or keep the room as booked.
 */
public class ChooseRoomOptionsFragment extends BaseFragment implements ChooseRoomOptionsView, Loading {

    public ChooseRoomOptionsFragmentBinding binding;

    public ChooseRoomOptionsPresenter presenter;

    public ReservationModel booking;

    public static ChooseRoomOptionsFragment newInstance(String bookingId, String color, String viewContext) {
        ChooseRoomOptionsFragment fragment = new ChooseRoomOptionsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("BookingId", bookingId);
        arguments.putString("ColorKey", color);
        arguments.putString("ViewContextKey", viewContext);
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getBookingId() {
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseRoomOptionsFragmentBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        presenter = new ChooseRoomOptionsPresenter();
        presenter.context = component.providesContextProvider.get();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.bookingsDb = component.bookingsDbProvider.get();
        presenter.attachView(this);
        booking = presenter.bookingsDb.getBooking(getBookingId());

        String color = getArguments() != null ? getArguments().getString("ColorKey") : null;
        binding.chooseRoom.setColor(color);
        binding.upgradeRoom.setColor(color);
        binding.weChooseRoom.setColor(color);
        if (color != null) {
            binding.keepRoomButton.setColor(color);
        }
        binding.keepRoomButton.setOnClickListener(view -> chooseRoomCompleted());

        presenter.hotelApi.getRoomUpselling(getBookingId(), new String[0])
                .enqueue(new RoomUpsellingCallback(presenter, getBookingId()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    public ChooseRoomFlowView getFlowView() {
        return (ChooseRoomFlowView) getParentFragment();
    }

    @Override
    public void setupOptions(RoomUpsellingModel roomUpsellingModel, UpgradeRoomOptions upgradeRoomOptions) {
        binding.progressBar.setVisibility(View.GONE);
        if (presenter.isChooseRoomPossible()) {
            int rooms = roomUpsellingModel.getRoomOptions().getNumberOfAvailableRooms();
            binding.chooseRoom.setHeaderText(Utils.getString(getContext(), R.string.roomUpselling_chooseYourRoom));
            binding.chooseRoom.setRoomsAvailableText(Utils.getString(getContext(), R.string.roomUpselling_roomsAvailable, rooms));
            binding.chooseRoom.setImage(roomUpsellingModel.getRoomOptions().getImage());
            binding.chooseRoom.setVisibility(View.VISIBLE);
            binding.chooseRoom.getLayout().setOnClickListener(view ->
                    getFlowView().showListFragment(getBookingId(), ChooseRoomCommons.ChooseRoomContexts.Choose.name()));
        }
        if (presenter.isUpgradeRoomPossible()) {
            binding.upgradeRoom.setHeaderText(Utils.getString(getContext(), R.string.roomUpselling_upgradeYourRoom));
            binding.upgradeRoom.setRoomsAvailableText(Utils.getString(getContext(), R.string.roomUpselling_roomsAvailable, upgradeRoomOptions.getAvailableRoomCount()));
            binding.upgradeRoom.setVisibility(View.VISIBLE);
            binding.upgradeRoom.getLayout().setOnClickListener(view -> getFlowView().showRoomTypeFragment());
        }
        binding.weChooseRoom.setHeaderText(Utils.getString(getContext(), R.string.roomUpselling_weChooseForYou));
        binding.weChooseRoom.setVisibility(View.VISIBLE);
        binding.weChooseRoom.getLayout().setOnClickListener(new PaymentFragmentPayOrRandomRoomClickListener(this, 1));
    }

    /**
     * The room step is done: it is marked completed on the stored booking.
     */
    @Override
    public void updateJourney() {
        if (booking == null || booking.getCheckInFlow() == null) return;
        for (CheckInFlow flow : booking.getCheckInFlow()) {
            if ("ChooseRoom".equals(flow.getStep())) {
                flow.setCompleted(true);
            }
        }
        presenter.bookingsDb.storeBooking(booking.getId(), booking);
    }

    @Override
    public void chooseRoomCompleted() {
        try {
            CheckInView checkInView = (CheckInView) getActivity();
            checkInView.showNavBar();
            checkInView.stepCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        binding.weChooseRoom.getLayout().setEnabled(true);
        super.showError(message);
    }
}
