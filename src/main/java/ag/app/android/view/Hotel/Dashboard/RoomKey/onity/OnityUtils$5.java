package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRDiscoveryRequest;

/**
 * The discovery delegate OnityUtils.startScan hands the framework; the framework's notifiers read
 * the app's delegates from its fields.
 */
public final class OnityUtils$5 implements TRDiscoveryRequest.TRDiscoveryDelegate {
    public final OnityUtils.DeviceListDelegate val$doorsChangedDelegate;
    public final OnityUtils.VoidDelegate val$scanStartedDelegate;
    public final OnityUtils.VoidDelegate val$scanEndedDelegate;
    public final OnityUtils.ErrorDelegate val$scanErrorDelegate;

    public OnityUtils$5(OnityUtils.DeviceListDelegate doorsChangedDelegate, OnityUtils.VoidDelegate scanStartedDelegate,
                        OnityUtils.VoidDelegate scanEndedDelegate, OnityUtils.ErrorDelegate scanErrorDelegate) {
        this.val$doorsChangedDelegate = doorsChangedDelegate;
        this.val$scanStartedDelegate = scanStartedDelegate;
        this.val$scanEndedDelegate = scanEndedDelegate;
        this.val$scanErrorDelegate = scanErrorDelegate;
    }
}
