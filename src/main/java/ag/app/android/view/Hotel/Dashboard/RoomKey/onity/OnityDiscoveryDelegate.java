package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRDiscoveryRequest;

/**
 * The discovery delegate OnityUtils.startScan hands the framework; the framework's notifiers read
 * the app's delegates from its fields.
 */
public final class OnityDiscoveryDelegate implements TRDiscoveryRequest.TRDiscoveryDelegate {
    public final OnityUtils.DeviceListDelegate doorsChangedDelegate;
    public final OnityUtils.VoidDelegate scanStartedDelegate;
    public final OnityUtils.VoidDelegate scanEndedDelegate;
    public final OnityUtils.ErrorDelegate scanErrorDelegate;

    public OnityDiscoveryDelegate(OnityUtils.DeviceListDelegate doorsChangedDelegate, OnityUtils.VoidDelegate scanStartedDelegate,
                        OnityUtils.VoidDelegate scanEndedDelegate, OnityUtils.ErrorDelegate scanErrorDelegate) {
        this.doorsChangedDelegate = doorsChangedDelegate;
        this.scanStartedDelegate = scanStartedDelegate;
        this.scanEndedDelegate = scanEndedDelegate;
        this.scanErrorDelegate = scanErrorDelegate;
    }
}
