/*
 * Wraps a list of Door objects; getDoors returns the stored list reference itself, and null when
 * built without arguments and never set.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;
import java.util.List;

public class DoorResponse implements Serializable{
    private List<Door> Doors;

    public DoorResponse(List<Door> doors) {
        Doors = doors;
    }

    public DoorResponse() {
    }

    public List<Door> getDoors() {
        return Doors;
    }

    public void setDoors(List<Door> doors) {
        Doors = doors;
    }
}
