/*
 * Serializable room request giving counts of rooms, adults and children plus a list of Pax
 * entries. The three-count constructor builds that list itself, while the four-argument one stores
 * the list it is given.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Occupancy implements Serializable {
    private int rooms;
    private int adults;
    private int children;
    private List<Pax> paxes;


    public Occupancy() {
    }

    public Occupancy(int rooms, int adults, int children) {
        this.rooms = rooms;
        this.adults = adults;
        this.children = children;
        this.paxes = new ArrayList<>();

        // Adds one Pax per adult with code AD and value 30, then one per child with code CH and
        // value 8, so adults=2, children=1 gives three entries in that order; a zero or negative
        // count adds none, and rooms plays no part.
        for (int i = 0; i < this.adults; i++)
            this.paxes.add(new Pax("AD", 30));
        for (int i = 0; i < this.children; i++)
            this.paxes.add(new Pax("CH", 8));
    }

    public Occupancy(int rooms, int adults, int children, List<Pax> paxes) {
        this.rooms = rooms;
        this.adults = adults;
        this.children = children;
        this.paxes = paxes;
    }

    public int getAdults() {
        return adults;
    }

    public int getChildren() {
        return children;
    }

    public List<Pax> getPaxes() {
        return paxes;
    }

    public int getRooms() {
        return rooms;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setPaxes(List<Pax> paxes) {
        this.paxes = paxes;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

}
