package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRFramework;

/**
 * The open-door delegate OnityUtils.openDoor hands the framework; DeviceActionNotifier reads the
 * app's delegate from its field.
 */
public final class OnityOpenDoorDelegate implements TRFramework.TRDeviceActionDelegate {
    public final OnityUtils.ErrorDelegate delegate;

    public OnityOpenDoorDelegate(OnityUtils.ErrorDelegate delegate) {
        this.delegate = delegate;
    }
}
