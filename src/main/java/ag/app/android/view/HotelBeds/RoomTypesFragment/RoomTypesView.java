package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.mvp.View;

/**
 * Interface for the view listing a hotel's room types in booking a stay.
 */
public interface RoomTypesView extends View {
    void loadRoomsList(BookAStayHotelContent content, BookAStayHotel hotel);

    void showNoRoomsAvailable();

    void showRoomBookingFragment(Room room, BookAStayHotel hotel, RoomImageContainer images);

    void showRoomBookingInfo(Room room, RoomImageContainer images);

    void hideLoading();
}
