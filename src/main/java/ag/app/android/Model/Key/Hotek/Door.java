/*
 * Serializable pair of a type string and a door id string; the constructor takes type first and id
 * second, so swapped arguments land silently in each other's field.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

public class Door implements Serializable{
    private String Type;
    private String DoorId;

    public Door() {
    }

    public Door(String type, String doorId) {
        Type = type;
        DoorId = doorId;
    }

    public String getDoorId() {
        return DoorId;
    }

    public String getType() {
        return Type;
    }

    public void setDoorId(String doorId) {
        DoorId = doorId;
    }

    public void setType(String type) {
        Type = type;
    }
}
