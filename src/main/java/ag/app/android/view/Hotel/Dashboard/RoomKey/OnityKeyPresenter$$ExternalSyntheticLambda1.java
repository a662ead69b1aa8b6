package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import java.util.ArrayList;

/** The doors-changed delegate of OnityKeyPresenter's scan: the doors go to handleDevicesReturned. */
public final class OnityKeyPresenter$$ExternalSyntheticLambda1 implements OnityUtils.DeviceListDelegate {
    public final OnityKeyPresenter f$0;

    public OnityKeyPresenter$$ExternalSyntheticLambda1(OnityKeyPresenter presenter) {
        this.f$0 = presenter;
    }

    @Override
    public final void onComplete(ArrayList devices) {
        f$0.handleDevicesReturned(devices);
    }
}
