/*
 * Declares the screen callbacks that RoomKeyPresenter and the lock-provider presenters call to
 * show key states, unlock progress and errors, plus accessors for the application and the
 * activity.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.mvp.View;

import android.app.Activity;

/**
 * View for room key, room door unlock, bluetooth connectivity
 */

public interface RoomKeyView extends View, ag.app.android.view.GenericInterfaces.Error {

    void showUnlockingDoors(int timeoutSeconds);
    void showKeysRevoked();
    void showNoKeysFound();
    void TesaKeyReady();
    void saltoKeyReady();
    void dormaKabaKeyReady();
    void OnityKeyReady();
    void showNoKeyIntegrationOnHotel();
    void showNoInternetFound();
    void showNoLocationActive();
    void showActivateKey();
    /**
     * RoomKeyPresenter passes -1 here while no cached Site exists for the hotel.
     */
    void showKeysPercentageLoader(int downloadPercentage);
    void showPickupKeyAtReception();
    void showKeyInfoVideoReady(boolean isVideoReady);
    /**
     * Receives the raw lock provider name, which can be null.
     */
    void addSupportAdditionalInfo(String lockProvider);
    void vibrate(int duration);
    void showNoBluetoothConnection();
    void doorUnlocked();
    void doorUnlockedError(String error);
    void doorUnlockedNoBluetooth();
    void doorUnlockedErrorNoBluetooth();
    void startUnlocking();
    void startUnlockDoorAnimationOnly();
    void bluetoothReady();
    /**
     * RoomKeyPresenter reads this once in attachView and hands it to the DormaKaba presenter.
     */
    AeroGuestApplication getAppContext();
    void postDoorUnlockSession(String message);
    void showFixingKey(boolean isFixingKey);
    /**
     * Called before every provider setup except GuestKeyCloud and unknown providers.
     */
    void registerBroadcastReceivers();
    void showAssaAbloyLogoImage();
    Activity getViewActivity();
}
