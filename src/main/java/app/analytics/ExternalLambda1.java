/*
 * Runnable that uses classId to choose one action and applies it to the stored target, so one
 * class can serve several deferred callbacks. Code 0 reloads a RefreshTarget and code 1 hides a
 * BrowserActivity's progress bar. Every other code treats the target as a ChooseRoomMapFragment
 * and sets up its map controls and floor list. The target must have the type its code expects, or
 * the cast throws ClassCastException when run executes.
 */
package app.analytics;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adyen.checkout.sepa.FloorItemClickListener;

public final class ExternalLambda1 implements java.lang.Runnable {
    /**
     * Picks the branch in run; only 0 and 1 are matched explicitly, so any other value reaches the
     * map setup.
     */
    public final int classId;
    public final java.lang.Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        java.lang.Object obj = this.target;
        switch (i) {
            case 0:
                ((RefreshTarget) obj).reload();
                return;
            case 1:
                ((BrowserActivity) obj).hideProgressbar();
                return;
            default:
                final ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment fragment = (ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment) obj;
                com.google.android.gms.maps.UiSettings settings = fragment.googleMap.getUiSettings();
                // Each map setting call can throw the checked RemoteException, which is rethrown
                // as the unchecked RuntimeRemoteException so run keeps the Runnable signature.
                try {
                    settings.zza.setMyLocationButtonEnabled();
                } catch (android.os.RemoteException e) {
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                }
                settings.setMapToolbarEnabled();
                try {
                    settings.zza.setRotateGesturesEnabled();
                } catch (android.os.RemoteException e2) {
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e2);
                }
                try {
                    settings.zza.setTiltGesturesEnabled();
                } catch (android.os.RemoteException e3) {
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e3);
                }
                try {
                    settings.zza.setIndoorLevelPickerEnabled();
                } catch (android.os.RemoteException e4) {
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e4);
                }
                // The first floor is selected before the floor adapter is built from the
                // presenter's floor filters.
                fragment.mapControl.selectFloor(0);
                fragment.floorAdapter = new FloorAdapter(fragment.getContext(), fragment.fontProvider, fragment.presenter.getFloorFilters(), fragment, fragment.getHotelColor());
                fragment.getContext();
                fragment.binding.floorList.setLayoutManager(new LinearLayoutManager(0));
                fragment.binding.floorList.setHasFixedSize(true);
                fragment.binding.floorList.setAdapter(fragment.floorAdapter);
                // Taps on floor list items go to a FloorItemClickListener bound to this fragment.
                fragment.binding.floorList.addOnItemTouchListener(new RecyclerItemClickListener(fragment.getContext(), new FloorItemClickListener(fragment)));
                // Runs last, after the list has its layout manager, adapter and touch listener.
                fragment.setupList();
                return;
        }
    }

    /**
     * The target comes first and the code second, which is the reverse of the field order.
     */
    public ExternalLambda1(java.lang.Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
