/*
 * Describes the occupancy requested for one room: adults, children, young children, children's
 * ages and a room code, with plain accessors.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomFilter implements Serializable {
    /**
     * With these defaults, a filter built with no arguments asks for one adult, no children and no
     * young children, and has an empty age list.
     */
    private int Adults = 1;
    private int Children = 0;
    private int YoungChildren = 0;
    private List<Integer> ChildrenAges = new ArrayList();
    private String RoomCode;


    public RoomFilter() {
    }

    /**
     * Takes youngChildren before children, the reverse of the field order, so positional calls
     * must follow this order. The ages list replaces the empty default as given and may be null.
     */
    public RoomFilter(int adults, int youngChildren, int children, List<Integer> childrenAges, String roomCode) {
        Adults = adults;
        YoungChildren = youngChildren;
        Children = children;
        ChildrenAges = childrenAges;
        RoomCode = roomCode;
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

    public String getRoomCode() {
        return RoomCode;
    }

    public int getYoungChildren() {
        return YoungChildren;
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

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public void setYoungChildren(int youngChildren) {
        YoungChildren = youngChildren;
    }
}
