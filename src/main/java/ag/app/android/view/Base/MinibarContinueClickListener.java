package ag.app.android.view.Base;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Model.PoS.MinibarPurchaseRequestItem;
import ag.app.android.view.Hotel.CheckOut.minibar.MiniBarPresenterPostItemsCallback;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener of the minibar step's continue button (caller's id 2): with nothing taken the
 * flow moves on, otherwise the items are charged to the booking and the flow moves on once the
 * charge is through.
 */
public final class MinibarContinueClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int classId;

    public MinibarContinueClickListener(BaseFragment fragment, int classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        MinibarFragment fragment = (MinibarFragment) this.fragment;
        if (fragment.itemsToBeBought.isEmpty()) {
            fragment.continueFlow();
            return;
        }
        List<MinibarPurchaseRequestItem> items = new ArrayList<>();
        for (MinibarItemModel model : fragment.itemsToBeBought) {
            items.add(new MinibarPurchaseRequestItem(model.getHeader(), model.getDescription(),
                    model.getTransactionCode(), model.getPriceCurrency(), model.getPriceForItem()));
        }
        ReservationModel booking = fragment.booking;
        MinibarPurchaseRequest request = new MinibarPurchaseRequest(booking.getHotelId(), booking.getReservationNumber(),
                booking.getPMSBookingNumber(), fragment.price, items, fragment.minibarTransactionCode);
        fragment.showLoading();
        fragment.presenter.poSApi.postMinibarItems(request).enqueue(new MiniBarPresenterPostItemsCallback(fragment.presenter, request));
    }
}
