package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

/**
 * A group of choices that a menu item offers, e.g. its side dishes.
 */
public class ModificationGroup implements Serializable {
    private List<ModificationItems> ModificationItems;

    public List<ModificationItems> getModificationItems() {
        return ModificationItems;
    }
}
