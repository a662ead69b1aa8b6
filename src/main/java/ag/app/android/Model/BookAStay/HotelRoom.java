/*
 * Serializable pair of room Type and Name strings with plain accessors; both stay null when the
 * empty constructor is used.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelRoom implements Serializable {
    private String Type;
    private String Name;


    public HotelRoom() {
    }

    public HotelRoom(String type, String name) {
        this.Type = type;
        this.Name = name;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setType(String type) {
        Type = type;
    }
}
