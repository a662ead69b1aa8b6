package ag.app.android.Control.BroadcastReceiver;

import ag.app.android.Event.LocationStatusChangedMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a LocationStatusChangedMessage when the location providers change: activated while GPS or
 * the network provider is on.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean activated = locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        EventBus.getDefault().post(new LocationStatusChangedMessage(activated));
    }
}
