/*
 * Caches Book-a-Stay data in the shared key-value store: hotel content, hotels, room images,
 * rooms, the property filter and the last hotel-availability response. Each entry's key is a fixed
 * prefix plus an id, so a getter finds only what the matching store method wrote with the same id.
 * Reads wrap the cast in a catch-all and fall back to null, a default filter or an empty response.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BookAStayDb {
    @Inject
    public Database db;

    @Inject
    public BookAStayDb() {}

    /**
     * Key for the single most recent availability response; each store replaces the previous one.
     */
    private String KEY_HOTELS_AVAILABILITY_RESPONSE = "BookAStayRecentlySearchedHotelsAvailabilityKeyHotelsKey";

    public final void storeHotelContent(String hotelId, BookAStayHotelContent content) {
        // Skips the write when no Database was injected.
        if (db != null) {
            db.putData("content" + hotelId, content);
        }
    }

    public final BookAStayHotelContent getHotelContent(String hotelId) {
        try {
            return (BookAStayHotelContent) db.getData("content" + hotelId, BookAStayHotelContent.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeHotel(String hotelId, BookAStayHotel hotel) {
        db.putData("hotel" + hotelId, hotel);
    }

    public final BookAStayHotel getHotel(String hotelId) {
        try {
            return (BookAStayHotel) db.getData("hotel" + hotelId, BookAStayHotel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeHotelRoomImages(String roomId, RoomImageContainer roomImageContainer) {
        db.putData("roomImages" + roomId, roomImageContainer);
    }

    public final void storeHotelRoom(String roomId, Room room) {
        db.putData("room" + roomId, room);
    }

    public final void storeFilter(ChoosePropertyFilter filter) {
        db.putData("Filter", filter);
    }

    public final ChoosePropertyFilter getFilter() {
        try {
            ChoosePropertyFilter filter = (ChoosePropertyFilter) db.getData("Filter", ChoosePropertyFilter.class);
            // Both a missing entry and a failed read yield this same default filter, so callers
            // never receive null.
            if(filter!=null) {
                return filter;
            } else {
                return new ChoosePropertyFilter("DistanceFromCenter", 0, 1000, null, null, null, null,0);
            }
        } catch (Exception e) {
            return new ChoosePropertyFilter("DistanceFromCenter", 0, 1000, null, null, null, null,0);
        }
    }

    public final void storeRecentlySearchedHotelList(HotelsAvailabilityResponse response) {
        db.putData(KEY_HOTELS_AVAILABILITY_RESPONSE, response);
    }

    public final HotelsAvailabilityResponse getRecentlySearchedHotelList() {
        try {
            // Only a thrown exception produces an empty response; a null from the store is
            // returned as null.
            return (HotelsAvailabilityResponse) db.getData(KEY_HOTELS_AVAILABILITY_RESPONSE, HotelsAvailabilityResponse.class);
        } catch (Exception e) {
            return new HotelsAvailabilityResponse();
        }
    }
}
