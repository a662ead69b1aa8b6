// Stand-in for the native micommon location library: the entry that its query engine indexes.
package com.mapspeople.micommon;

import java.util.List;

public class MILocation {
    public final int id;
    public final String name;
    public final String externalId;
    public final List<String> categories;
    public final String building;
    public final String venue;
    public final int floor;

    public MILocation(int id, String name, String externalId, List<String> categories, String building, String venue, int floor) {
        this.id = id;
        this.name = name;
        this.externalId = externalId;
        this.categories = categories;
        this.building = building;
        this.venue = venue;
        this.floor = floor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MILocation && ((MILocation) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
