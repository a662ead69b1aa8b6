package ag.app.android.view.Hotel.Wifi;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Event.WifiConnectionMessage;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.R;
import ag.app.android.Service.WifiService;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.WifiInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Wi-Fi of the hotel given by the "HotelIdKey" argument (its network and password, stored in
 * HotelDb under the hotel id). Connecting copies the password, opens the phone's Wi-Fi settings and
 * starts WifiService, which reports the connection and opens the hotel's login page when there is
 * one.
 */
public class WifiInformationFragment extends BaseFragment {

    public WifiInformationFragmentBinding binding;
    public HotelDb hotelDb;
    public HotelWifiModel wifiModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WifiInformationFragmentBinding.inflate(inflater, container, false);
        hotelDb = ((AeroGuestApplication) requireActivity().getApplication()).component.hotelDbProvider.get();

        String hotelId = getArguments() != null ? getArguments().getString("HotelIdKey") : null;
        try {
            wifiModel = (HotelWifiModel) hotelDb.db.getData(hotelId, HotelWifiModel.class);
        } catch (Exception e) {
            wifiModel = null;
        }

        binding.navBar.setOnCloseButtonClickedListener(v -> requireActivity().onBackPressed());
        binding.connectButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_wifiConnect));
        binding.connectionStatus.setText(Utils.getString(getContext(), R.string.hotelUniverse_wifiNotConnected));
        if (wifiModel == null) {
            binding.connectButton.setVisibility(View.GONE);
        } else {
            binding.networkName.setText(wifiModel.getWifiName());
            binding.password.setText(wifiModel.getPassword());
            binding.connectButton.setOnClickListener(v -> connect());
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void connect() {
        Context context = requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(wifiModel.getWifiName(), wifiModel.getPassword()));
        showSnackbar(Utils.getString(context, R.string.hotelUniverse_wifiCopied), "InformationSnackBar");

        Intent service = new Intent(context, WifiService.class);
        if (wifiModel.isCaptivePortalEnable()) {
            service.putExtra("ActionUrl", wifiModel.getCaptivePortal());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnection(WifiConnectionMessage message) {
        binding.connectionStatus.setText(Utils.getString(getContext(),
                message.isConnected() ? R.string.hotelUniverse_wifiConnected : R.string.hotelUniverse_wifiNotConnected));
    }
}
