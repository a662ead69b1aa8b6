package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import java.util.ArrayList;

/** The doors-changed delegate of OnityKeyPresenter's scan: the doors go to handleDevicesReturned. */
public final class DoorsChangedDelegate implements OnityUtils.DeviceListDelegate {
    public final OnityKeyPresenter presenter;

    public DoorsChangedDelegate(OnityKeyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onComplete(ArrayList devices) {
        presenter.handleDevicesReturned(devices);
    }
}
