/*
 * Handles row taps for two different adapters with one listener type, choosing the behavior from
 * classId. A classId of 0 passes a search prediction to the autocomplete adapter's listener, and
 * any other value opens the room list for an upgrade through the room type adapter's parent flow
 * fragment. The owner and item must match the classId, since each branch casts them to its own
 * types.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeAdapter;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int classId;
    public final RecyclerView.Adapter owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                AutocompleteSearchAdapter autocompleteSearchAdapter = (AutocompleteSearchAdapter) owner;
                Prediction prediction = (Prediction) item;
                autocompleteSearchAdapter.mListener.onPlaceClick(prediction);
                return;
            default:
                ChooseRoomTypeAdapter adapter = (ChooseRoomTypeAdapter) this.owner;
                RoomType roomType = (RoomType) this.item;
                ChooseRoomTypeView chooseRoomTypeView = adapter.view;
                String type = roomType.getType();
                ChooseRoomTypeFragment chooseRoomTypeFragment = (ChooseRoomTypeFragment) chooseRoomTypeView;
                // Throws NullPointerException when the adapter has no view, before the try block,
                // so that case is not caught.
                Objects.requireNonNull(chooseRoomTypeFragment);
                // Failures in the parent lookup, such as a parent that is not a ChooseRoomFlowView
                // or no parent at all, are caught and only printed.
                try {
                    ((ChooseRoomFlowView) chooseRoomTypeFragment.getParentFragment()).showListFragment(type, "Upgrade");
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public SearchItemClickListener(RecyclerView.Adapter owner, Object item, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.item = item;
    }
}
