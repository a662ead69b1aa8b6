package ag.app.android.view.Hotel.RoomUpselling.RoomFacilities;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.aeroguest.databinding.RoomFacilitiesFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.RoomFacilityComponent;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lists the features of the room shown by the parent ChooseRoomDetailsFragment. Closing pops it
 * off the parent's back stack.
 */
public class RoomFacilitiesFragment extends BaseFragment {
    public RoomFacilitiesFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomFacilitiesFragmentBinding.inflate(inflater, container, false);
        binding.navBar.setOnCloseButtonClickedListener(v -> getParentFragmentManager().popBackStack());

        ChooseRoomDetailsFragment details = (ChooseRoomDetailsFragment) getParentFragment();
        AvailableRoomModel room = details.bookingsDb.getAvailableRoomModel(details.getBookingId());
        if (room.getRoomFeatures() != null) {
            for (RoomFeature feature : room.getRoomFeatures()) {
                RoomFacilityComponent item = new RoomFacilityComponent(getContext());
                item.setupView(feature);
                binding.facilitiesList.addView(item);
            }
        }
        return binding.getRoot();
    }
}
