/*
 * Holds the room filter sheet fragment as an expand-view listener; the sheet registers it on its
 * expand button.
 */
package ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter;

import ag.app.android.view.Components.ChooseRoomExpandView;

public final class RoomExpandClickListener implements ChooseRoomExpandView.ExpandViewListener {
    public final RoomFilterSheetFragment fragment;

    public RoomExpandClickListener(RoomFilterSheetFragment fragment) {
        this.fragment = fragment;
    }
}
