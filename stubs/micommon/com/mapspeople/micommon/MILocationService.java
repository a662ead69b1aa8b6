// Stand-in for the native micommon location library: its query engine holds no locations and finds none.
package com.mapspeople.micommon;

import java.util.ArrayList;

public class MILocationService {
    public static MILocationService create() {
        return new MILocationService();
    }

    /** The internal ids of the indexed locations that match; this stand-in indexes none. */
    public ArrayList<Integer> getLocations(MIQuery query, MIFilter filter) {
        return new ArrayList<>();
    }
}
