/*
 * Handles the result of the Android 12 multi-permission Bluetooth request: all granted moves on to
 * the location permission check, and any denial shows the not-supported state.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class RoomKeyPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final RoomKeyBottomSheetFragment fragment;

    public RoomKeyPermissionCallback(RoomKeyBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Map<String, Boolean> result) {
        // An empty result map contains no FALSE and so takes the granted path.
        if (!result.containsValue(Boolean.FALSE)) {
            fragment.checkCoarseLocationPermission();
        } else {
            fragment.showBluetoothNotSupported();
        }
    }
}
