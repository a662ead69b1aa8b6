package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

/**
 * One choice within a modification group of a menu item (e.g. "Extra cheese"), with its extra
 * price. GroupName is the group's name as the cart shows it.
 */
public class ModificationItems implements Serializable {
    private String ItemId;
    private String Header;
    private String GroupName;
    private double Price;

    public String getItemId() {
        return ItemId;
    }

    public String getHeader() {
        return Header;
    }

    public String getGroupName() {
        return GroupName;
    }

    public double getPrice() {
        return Price;
    }
}
