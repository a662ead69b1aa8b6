/*
 * Prepares a hotel's room data for RoomTypesView and decides which screen state to show. setupView
 * stores the hotel, content and filter, which the fragment reads back later, and removes rooms
 * without a type from the content. With a view attached, it then hides loading and either loads
 * the list or reports no rooms.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class RoomTypesPresenter extends BasePresenter<RoomTypesView> {
    @Inject
    public BookAStayApi bookAStayApi;
    @Inject
    public V2BookAStayApi v2BookAStayApi;
    public BookAStayHotel hotel;
    public BookAStayHotelContent content;
    public BookAStayFilter bookAStayFilter;

    @Inject
    public RoomTypesPresenter() {
    }

    public final void setupView(BookAStayHotelContent c, BookAStayHotel h, BookAStayFilter bookAStayFilter) {
        hotel = h;
        this.bookAStayFilter = bookAStayFilter;
        // Mutates the passed content in place, and only when a hotel is present; for example rooms
        // typed "A" and null leave only "A".
        if (hotel != null && c.getRooms() != null) {
            List<Room> filteredRooms = new ArrayList<>();
            for (Room r : c.getRooms()) {
                if (r.getType() != null) {
                    filteredRooms.add(r);
                }
            }
            c.setRooms(filteredRooms);
        }
        content = c;

        if (!isViewAttached()) {
            return;
        }

        // No hotel, no availability, or an empty availability list all lead to the empty state.
        if (hotel == null || content.getBaseAvailability() == null ||
                content.getBaseAvailability().getRoomAvailabilityList() == null ||
                content.getBaseAvailability().getRoomAvailabilityList().isEmpty()) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showNoRoomsAvailable();
            }
            return;
        }

        if (isViewAttached()) {
            getView().hideLoading();
            getView().loadRoomsList(content, hotel);
        }
    }
}
