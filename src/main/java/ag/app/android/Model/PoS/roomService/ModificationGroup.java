package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

/**
 * A group of choices that a menu item offers, e.g. its side dishes.
 */
public class ModificationGroup implements Serializable {
    private List<ModificationItems> ModificationItems;
    private Integer RangeMinimum;
    private Integer RangeMaximum;

    public List<ModificationItems> getModificationItems() {
        return ModificationItems;
    }

    /** The fewest choices the guest must make in this group. */
    public Integer getRangeMinimum() {
        return RangeMinimum;
    }

    /** The most choices the guest may make in this group. */
    public Integer getRangeMaximum() {
        return RangeMaximum;
    }
}
