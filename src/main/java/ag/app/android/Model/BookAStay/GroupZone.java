/*
 * Names a group of zones: a group code, a language-tagged name and the zone numbers it contains.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class GroupZone implements Serializable {

    private String groupZoneCode;
    private Content name;
    /**
     * The zone numbers are boxed Shorts, limited to -32768 to 32767. The list may hold nulls or
     * repeats, since nothing here checks it.
     */
    private List<Short> zones;

    public GroupZone() {
    }

    public GroupZone(String groupZoneCode, Content name, List<Short> zones) {
        this.groupZoneCode = groupZoneCode;
        this.name = name;
        this.zones = zones;
    }

    public String getGroupZoneCode() {
        return groupZoneCode;
    }

    public Content getName() {
        return name;
    }

    public List<Short> getZones() {
        return zones;
    }

    public void setGroupZoneCode(String groupZoneCode) {
        this.groupZoneCode = groupZoneCode;
    }

    public void setName(Content name) {
        this.name = name;
    }

    public void setZones(List<Short> zones) {
        this.zones = zones;
    }
}
