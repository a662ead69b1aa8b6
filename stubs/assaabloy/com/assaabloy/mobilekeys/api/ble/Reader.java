// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): a door reader found by the scan.
package com.assaabloy.mobilekeys.api.ble;

import java.util.EnumSet;
import java.util.Set;

public final class Reader {
    private final int rssi;
    private final boolean inSeamlessRange;
    private final boolean inProximityRange;
    private final Set<OpeningType> openingTypes;

    public Reader(int rssi, boolean inSeamlessRange, boolean inProximityRange, Set<OpeningType> openingTypes) {
        this.rssi = rssi;
        this.inSeamlessRange = inSeamlessRange;
        this.inProximityRange = inProximityRange;
        this.openingTypes = openingTypes.isEmpty() ? EnumSet.noneOf(OpeningType.class) : EnumSet.copyOf(openingTypes);
    }

    public int rssi() {
        return rssi;
    }

    public boolean isInSeamlessRange() {
        return inSeamlessRange;
    }

    public boolean isInProximityRange() {
        return inProximityRange;
    }

    public boolean readerSupportsOpeningType(OpeningType openingType) {
        return openingTypes.contains(openingType);
    }

    @Override
    public String toString() {
        return "Reader rssi " + rssi + " " + openingTypes;
    }
}
