package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRFramework;

/**
 * The open-door delegate OnityUtils.openDoor hands the framework; DeviceActionNotifier reads the
 * app's delegate from its field.
 */
public final class OnityUtils$8 implements TRFramework.TRDeviceActionDelegate {
    public final OnityUtils.ErrorDelegate val$delegate;

    public OnityUtils$8(OnityUtils.ErrorDelegate delegate) {
        this.val$delegate = delegate;
    }
}
