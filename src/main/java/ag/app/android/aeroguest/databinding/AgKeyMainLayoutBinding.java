package ag.app.android.aeroguest.databinding;

import android.widget.TextView;


import com.google.android.gms.internal.firebase_auth_api.zzws;
import com.onesignal.outcomes.data.OSOutcomeEventsCache;

/**
 * Groups one nested binding or view per key screen state. All are held as passed in; nothing is
 * inflated or checked here.
 */
public final class AgKeyMainLayoutBinding {
    public final zzws activateKeyStateLayout;
    public final OSOutcomeEventsCache doorUnlockError;
    public final DoorunlockSuccessBinding doorUnlockSuccess;
    public final KeyLoaderLayoutBinding keyLoaderLayout;
    public final TextView mainLayoutImageText;
    public final NoBluetoothConnectionBinding noBluetoothConnection;
    public final NoInternetFoundLayoutBinding noInternetFoundLayout;
    public final NoKeyIntegrationLayoutBinding noKeyIntegrationLayout;
    public final NoKeysFoundLayoutBinding noKeysFoundLayout;
    public final NoLocationActiveBinding noLocationActive;
    public final FakeDrag unlockingDoorLayout;
    public final UnlockingDoorLoaderBinding unlockingDoorLoader;

    /**
     * The argument order must track the field order. The TextView is the fifth argument and the
     * FakeDrag the eleventh; moving either one changes which field receives which view.
     */
    public AgKeyMainLayoutBinding(zzws stateLayout, OSOutcomeEventsCache oSOutcomeEventsCache, DoorunlockSuccessBinding doorunlockSuccessBinding, KeyLoaderLayoutBinding keyLoaderLayoutBinding, TextView textView, NoBluetoothConnectionBinding noBluetoothConnectionBinding, NoInternetFoundLayoutBinding noInternetFoundLayoutBinding, NoKeyIntegrationLayoutBinding noKeyIntegrationLayoutBinding, NoKeysFoundLayoutBinding noKeysFoundLayoutBinding, NoLocationActiveBinding noLocationActiveBinding, FakeDrag fakeDrag, UnlockingDoorLoaderBinding unlockingDoorLoaderBinding) {
        this.activateKeyStateLayout = stateLayout;
        this.doorUnlockError = oSOutcomeEventsCache;
        this.doorUnlockSuccess = doorunlockSuccessBinding;
        this.keyLoaderLayout = keyLoaderLayoutBinding;
        this.mainLayoutImageText = textView;
        this.noBluetoothConnection = noBluetoothConnectionBinding;
        this.noInternetFoundLayout = noInternetFoundLayoutBinding;
        this.noKeyIntegrationLayout = noKeyIntegrationLayoutBinding;
        this.noKeysFoundLayout = noKeysFoundLayoutBinding;
        this.noLocationActive = noLocationActiveBinding;
        this.unlockingDoorLayout = fakeDrag;
        this.unlockingDoorLoader = unlockingDoorLoaderBinding;
    }
}
