/*
 * One listener type that serves two screens. As a scroll listener on the minibar screen, it
 * switches the checkout nav bar title. As an item click listener, it passes a tap to a room list's
 * floor adapter. Each method casts the stored fragment to its own type, so the role in use decides
 * which fragment it must be built with.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

// Shared by MinibarFragment (scroll listener) and ChooseRoomListFragment (item click listener)
public final class MinibarScrollOrFloorClickListener implements NestedScrollView.OnScrollChangeListener, RecyclerItemClickListener.OnItemClickListener {
    /**
     * Must be a MinibarFragment for scroll events and a ChooseRoomListFragment for clicks; the
     * wrong type throws ClassCastException.
     */
    public final BaseFragment fragment;

    public MinibarScrollOrFloorClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The host activity must be a CheckOutActivity for the nav bar calls below.
        MinibarFragment fragment = (MinibarFragment) this.fragment;
        Rect scrollBounds = new Rect();
        // Header visibility is checked against the scroll view's hit rectangle; while any part of
        // the header shows, the nav bar text is cleared.
        fragment.binding.scrollView.getHitRect(scrollBounds);
        // Show the title in the nav bar only once the header has scrolled out of view
        if (fragment.binding.minibarHeaderText.getLocalVisibleRect(scrollBounds)) {
            if (fragment.getActivity() != null) {
                ((CheckOutActivity) fragment.getActivity()).setNavBarText("", "");
            }
        } else if (fragment.getActivity() != null) {
            ((CheckOutActivity) fragment.getActivity()).setNavBarText(Utils.getString(fragment.getContext(), R.string.bookings_checkOut),
                    Utils.getString(fragment.getContext(), R.string.poS_minibarTitle));
        }
    }

    /**
     * Passes the clicked position unchanged to handleFloorClicked.
     */
    @Override
    public final void onItemClick(int i) {
        ((ChooseRoomListFragment) this.fragment).floorAdapter.handleFloorClicked(i);
    }
}
