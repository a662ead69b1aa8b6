/*
 * Wraps a list of MinibarItemModel entries. The list is kept by reference and is null after the
 * no-arg constructor until setItems is called.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

public class MiniBarResponse implements Serializable {

    private List<MinibarItemModel> Items;

    public MiniBarResponse() {
    }

    public MiniBarResponse(List<MinibarItemModel> items) {
        Items = items;
    }

    public List<MinibarItemModel> getItems() {
        return Items;
    }

    public void setItems(List<MinibarItemModel> items) {
        Items = items;
    }
}
