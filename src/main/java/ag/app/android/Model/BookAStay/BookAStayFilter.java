/*
 * Holds one stay search: a location given either as a Prediction or as a LocationSearchPlace,
 * check-in and check-out dates, a session token and a list of RoomFilter entries, one per room.
 * Guest totals are not stored here. The get methods sum them from the rooms, and the set methods
 * split a total evenly across the rooms, giving the leftover to the first rooms. setChildren and
 * setYoungChildren also move each room's children-ages list toward its new count, and
 * setYoungChildren reads each room's children count, so that list covers children and young
 * children together.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Map.LocationSearchPlace;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BookAStayFilter implements Serializable {
    /**
     * Each location constructor fills only one of prediction and locationSearchPlace, leaving the
     * other null until its setter is called.
     */
    private Prediction prediction;
    private LocationSearchPlace locationSearchPlace;
    private List<RoomFilter> roomFilterList;
    private Date checkInDate;
    private Date checkOutDate;
    /**
     * No constructor takes the session token, so it stays null until setSessionToken is called.
     */
    private String sessionToken;

    public BookAStayFilter() {
    }

    public BookAStayFilter(Prediction prediction, Date checkInDate, Date checkOutDate, List<RoomFilter> roomFilterList) {
        this.prediction = prediction;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomFilterList = roomFilterList;
    }

    public BookAStayFilter(LocationSearchPlace locationSearchPlace, Date checkInDate, Date checkOutDate, List<RoomFilter> roomFilterList) {
        this.locationSearchPlace = locationSearchPlace;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomFilterList = roomFilterList;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this filter.
     */
    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public LocationSearchPlace getLocationSearchPlace() {
        return locationSearchPlace;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public List<RoomFilter> getRoomFilterList() {
        return roomFilterList;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setLocationSearchPlace(LocationSearchPlace locationSearchPlace) {
        this.locationSearchPlace = locationSearchPlace;
    }

    public void setPrediction(Prediction prediction) {
        this.prediction = prediction;
    }

    public void setRoomFilterList(List<RoomFilter> roomFilterList) {
        this.roomFilterList = roomFilterList;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Sums adults over all rooms. For example, rooms with 2 and 1 adults give 3, while a null or
     * empty room list gives 1 rather than 0.
     */
    public int getAdults() {
        int adultTotal = 0;

        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (RoomFilter roomFilter : this.roomFilterList) {
                adultTotal += roomFilter.getAdults();
            }

            return adultTotal;
        } else {
            adultTotal = 1;
        }

        return adultTotal;
    }

    /**
     * Sums children over all rooms and gives 0 when there are no rooms; getYoungChildren works the
     * same way.
     */
    public int getChildren() {
        int children = 0;

        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (RoomFilter roomFilter : this.roomFilterList) {
                children += roomFilter.getChildren();
            }
        }

        return children;
    }

    public int getYoungChildren() {
        int young = 0;

        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (RoomFilter roomFilter : this.roomFilterList) {
                young += roomFilter.getYoungChildren();
            }
        }

        return young;
    }

    /**
     * Splits the total evenly. For 5 adults over 2 rooms, each room first gets 5 / 2 = 2, then the
     * remainder 5 % 2 = 1 adds one to the first room, giving 3 and 2. With no rooms nothing
     * changes, which also avoids dividing by zero.
     */
    public void setAdults(int adults) {
        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (RoomFilter roomFilter : this.roomFilterList) {
                roomFilter.setAdults(adults / this.roomFilterList.size());
            }

            for (int i = 0; i < adults % this.roomFilterList.size(); i++) {
                this.roomFilterList.get(i).setAdults(this.roomFilterList.get(i).getAdults() + 1);
            }
        }
    }

    public void setChildren(int children) {
        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (int i = 0; i < this.roomFilterList.size(); i++) {
                RoomFilter roomFilter = this.roomFilterList.get(i);
                // Target count for this room: the quotient, plus one for each of the first rooms
                // that take the remainder. For 3 children over 2 rooms it is 2 for room 0 and 1
                // for room 1.
                int roomChildren = children / this.roomFilterList.size() + (i < children % this.roomFilterList.size() ? 1 : 0);
                // Stores only the quotient here; the loop after this one adds the remainder, so
                // the counts equal roomChildren once both loops finish.
                roomFilter.setChildren(children / this.roomFilterList.size());
                // Moves the ages list one entry toward roomChildren in this pass, either appending
                // an age of 5 or dropping the first age.
                if (roomFilter.getChildrenAges().size() < roomChildren) {
                    roomFilter.getChildrenAges().add(5);
                } else if (roomFilter.getChildrenAges().size() > roomChildren) {
                    roomFilter.getChildrenAges().remove(0);
                }
            }

            for (int i = 0; i < children % this.roomFilterList.size(); i++) {
                this.roomFilterList.get(i).setChildren(this.roomFilterList.get(i).getChildren() + 1);
            }
        }
    }

    public void setYoungChildren(int young) {
        if (this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for (int i = 0; i < this.roomFilterList.size(); i++) {
                RoomFilter roomFilter = this.roomFilterList.get(i);
                // Computed the same way as roomChildren in setChildren. The ages target is this
                // room's current children count plus this share, so 2 children plus 1 young child
                // give a target of 3 ages.
                int roomYoung = young / this.roomFilterList.size() + (i < young % this.roomFilterList.size() ? 1 : 0);
                roomFilter.setYoungChildren(young / this.roomFilterList.size());
                if (roomFilter.getChildrenAges().size() < roomFilter.getChildren() + roomYoung) {
                    roomFilter.getChildrenAges().add(5);
                } else if (roomFilter.getChildrenAges().size() > roomFilter.getChildren() + roomYoung) {
                    roomFilter.getChildrenAges().remove(0);
                }
            }

            for (int i = 0; i < young % this.roomFilterList.size(); i++) {
                this.roomFilterList.get(i).setYoungChildren(this.roomFilterList.get(i).getYoungChildren() + 1);
            }
        }
    }
}
