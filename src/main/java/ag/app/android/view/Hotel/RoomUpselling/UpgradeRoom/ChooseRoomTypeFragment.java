package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * The room types the booking can be upgraded to, read from the upgrade options the options page
 * stored. Picking one lists that type's rooms.
 */
public class ChooseRoomTypeFragment extends BaseFragment implements ChooseRoomTypeView {

    public ChooseRoomListFragmentBinding binding;

    public static ChooseRoomTypeFragment newInstance(String color, String bookingId, String viewContext) {
        ChooseRoomTypeFragment fragment = new ChooseRoomTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ColorKey", color);
        arguments.putString("BookingId", bookingId);
        arguments.putString("ViewContextKey", viewContext);
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getBookingId() {
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseRoomListFragmentBinding.inflate(inflater, container, false);
        binding.progressBar.setVisibility(View.GONE);
        UpgradeRoomOptions options = ((AeroGuestApplication) getActivity().getApplication()).component
                .bookingsDbProvider.get().getUpsellingUpgrade(getBookingId());
        ArrayList<RoomType> roomTypes = new ArrayList<>();
        if (options != null && options.getRoomOptions() != null) {
            roomTypes.addAll(options.getRoomTypes());
        }
        binding.emptyText.setVisibility(roomTypes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.roomList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.roomList.setAdapter(new ChooseRoomTypeAdapter(roomTypes, getArguments().getString("ColorKey"),
                Utils.getString(getContext(), R.string.roomUpselling_from), this));
        return binding.getRoot();
    }

    @Override
    public void onRoomTypeSelected(RoomType roomType) {
        ((ChooseRoomFlowView) getParentFragment()).showListFragment(roomType.getType(), ChooseRoomCommons.ChooseRoomContexts.Upgrade.name());
    }
}
