/*
 * Holds one room's availability: adult and child counts, children's ages, room type, description,
 * price and a rate key, with plain accessors.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomAvailability implements Serializable {
    private int Adults;
    private int Children;
    /**
     * Starts as an empty list, so a fresh object never returns null here. The six-argument
     * constructor leaves it empty, and setChildrenAges may replace it with null. Its size is not
     * tied to Children, so Children 2 with an empty age list is held as is.
     */
    private List<Integer> ChildrenAges = new ArrayList();
    private String RoomType;
    private String Description;
    private double Price;
    private String RateKey;


    public RoomAvailability() {
    }

    /**
     * Takes no children's ages. Add them through setChildrenAges or through the list that
     * getChildrenAges returns.
     */
    public RoomAvailability(int adults, int children, String roomType, String description, double price, String rateKey) {
        Adults = adults;
        Children = children;
        RoomType = roomType;
        Description = description;
        Price = price;
        RateKey = rateKey;
    }

    public int getAdults() {
        return Adults;
    }

    public int getChildren() {
        return Children;
    }

    public List<Integer> getChildrenAges() {
        return ChildrenAges;
    }

    public String getDescription() {
        return Description;
    }

    public double getPrice() {
        return Price;
    }

    public String getRateKey() {
        return RateKey;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setAdults(int adults) {
        Adults = adults;
    }

    public void setChildren(int children) {
        Children = children;
    }

    public void setChildrenAges(List<Integer> childrenAges) {
        ChildrenAges = childrenAges;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setRateKey(String rateKey) {
        RateKey = rateKey;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }
}
