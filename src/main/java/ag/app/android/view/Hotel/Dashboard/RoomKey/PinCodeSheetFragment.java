package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PinCodeSheetLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the PIN code of one door (TESA-PIN, Salto KS and Godo locks). It sits inside
 * ChooseKeySheetFragment, which owns the nav bar title; the door lookups of those providers return
 * the code as the door id. Without a door (the lookup failed) the sheet says the key is not
 * available.
 */
public class PinCodeSheetFragment extends BaseSheetFragment {

    public PinCodeSheetLayoutBinding binding;
    public Door door;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PinCodeSheetLayoutBinding.inflate(inflater, container, false);
        // The nav bar belongs to the parent sheet; this one stays hidden.
        binding.sheetNavBar.setVisibility(View.GONE);
        if (getArguments() != null)
            door = (Door) getArguments().getSerializable("DoorKey");

        String doorName = doorName(door);
        try {
            ChooseKeySheetView parent = (ChooseKeySheetView) getParentFragment();
            if (parent != null)
                parent.setNavbar(doorName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (door == null || door.getDoorId() == null || door.getDoorId().isEmpty()) {
            binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_notAvailable));
            binding.keyMainText.setText(Utils.getString(getContext(), R.string.key_somethingWrong));
            binding.pinCode.setVisibility(View.GONE);
        } else {
            binding.keyHeaderText.setText(String.format(Utils.getString(getContext(), R.string.key_pinCodeForText), doorName));
            binding.keyMainText.setText(Utils.getString(getContext(), R.string.key_pinCodeDescription));
            binding.pinCode.setText(door.getDoorId());
            binding.pinCode.setVisibility(View.VISIBLE);
        }
        binding.agButton.setButtonText(Utils.getString(getContext(), R.string.bookings_close));
        binding.agButton.setOnClickListener(v -> {
            try {
                ChooseKeySheetView parent = (ChooseKeySheetView) getParentFragment();
                if (parent != null) {
                    parent.dismissSheet();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    /** The door's readable name, as in the door list of ChooseKeySheetFragment. */
    public String doorName(Door door) {
        if (door == null || door.getType() == null)
            return Utils.getString(getContext(), R.string.bookings_room);
        switch (door.getType()) {
            case "Main": return Utils.getString(getContext(), R.string.doors_mainDoor);
            case "Spa": return Utils.getString(getContext(), R.string.doors_spaDoor);
            case "Fitness": return Utils.getString(getContext(), R.string.doors_fitnessDoor);
            case "Garage": return Utils.getString(getContext(), R.string.doors_garageDoor);
            case "Front": return Utils.getString(getContext(), R.string.doors_frontDoor);
            case "Room": return Utils.getString(getContext(), R.string.bookings_room);
            default: return door.getType();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) { }
}
