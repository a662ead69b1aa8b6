/*
 * Hands the device list from a completed OnityUtils device-list callback to
 * OnityKeyPresenter.handleDevicesReturned, which opens the first device in the list and reports
 * the outcome to the view.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import java.util.ArrayList;

/**
 * Delegate for implementing an action when DeviceListDelegate is called.
 */
public class DevicesReturnedDelegate implements OnityUtils.DeviceListDelegate {

    private final OnityKeyPresenter presenter;

    public DevicesReturnedDelegate(final OnityKeyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(ArrayList devices) {
        presenter.handleDevicesReturned(devices);
    }
}
