package app.analytics;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adyen.checkout.sepa.FloorItemClickListener;

public final class ExternalLambda1 implements java.lang.Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ java.lang.Object f$0;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        java.lang.Object obj = this.f$0;
        switch (i) {
            case 0:
                ((RefreshTarget) obj).reload();
                return;
            case 1:
                ((BrowserActivity) obj).hideProgressbar();
                return;
            default:
                final ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment Fragment = (ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment) obj;
                com.google.android.gms.maps.UiSettings settings = Fragment.googleMap.getUiSettings();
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
                Fragment.mapControl.selectFloor(0);
                Fragment.floorAdapter = new FloorAdapter(Fragment.getContext(), Fragment.fontProvider, Fragment.presenter.getFloorFilters(), Fragment, Fragment.getHotelColor());
                Fragment.getContext();
                Fragment.binding.floorList.setLayoutManager(new LinearLayoutManager(0));
                Fragment.binding.floorList.setHasFixedSize(true);
                Fragment.binding.floorList.setAdapter(Fragment.floorAdapter);
                Fragment.binding.floorList.addOnItemTouchListener(new RecyclerItemClickListener(Fragment.getContext(), new FloorItemClickListener(Fragment)));
                Fragment.setupList();
                return;
        }
    }

    public /* synthetic */ ExternalLambda1(java.lang.Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
