package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Event.ShowSupportFragment;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CustomerSupportSheetLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

/**
 * A small sheet offering contact with support when a door key keeps failing. Contact closes the
 * sheet and posts ShowSupportFragment, which the hosting BaseActivity turns into the support
 * screen (with the key's support context).
 */
public class CustomerSupportFragment extends BaseSheetFragment {

    public static final String TAG = "CustomerSupportFragment";

    public CustomerSupportSheetLayoutBinding binding;

    public static CustomerSupportFragment createAndShowSupportSheet(FragmentManager fragmentManager) {
        CustomerSupportFragment fragment = new CustomerSupportFragment();
        fragment.show(fragmentManager, TAG);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CustomerSupportSheetLayoutBinding.inflate(inflater, container, false);
        binding.sheetNavBar.showSoloTextWithAnim(Utils.getString(getContext(), R.string.aeroguest_support_title));
        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, v -> dismissAllowingStateLoss());
        binding.supportText.setText(Utils.getString(getContext(), R.string.key_contactSupportText));
        binding.agButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_contact));
        binding.agButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new ShowSupportFragment());
        });
        return binding.getRoot();
    }
}
