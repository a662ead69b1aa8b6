package com.brivono.fs.trframework;

import java.util.Comparator;

/**
 * Default RSSI comparator, sorts by average RSSI with the strongest signal first.
 */

public final class RssiComparator implements Comparator<TRDevice> {

    /**
     * When true, the order is reversed (weakest average RSSI first).
     */
    public final boolean descending;

    /**
     * descending is final and set only here, so this comparator always puts the strongest signal
     * first.
     */
    public RssiComparator() {
        descending = false;
    }

    /**
     * Compares two devices by their average RSSI.
     *
     * @param deviceA  First TRDevice object to compare
     * @param deviceB  Second TRDevice object to compare
     *
     * 0 - If both average RSSI values are equal or any of the given parameters is null.
     * 1 - If deviceA has the lower average RSSI (the higher one when descending is set).
     * -1 - Otherwise.
     */
    @Override
    public final int compare(TRDevice deviceA, TRDevice deviceB) {

        int result = 0;

        // A null device compares equal to anything.
        if (null != deviceA && null != deviceB) {

            // Unboxes averageRssiValue, so both devices need it set. Example: -50 against -70
            // returns -1, so -50 sorts first.
            int a = deviceA.averageRssiValue;
            int b = deviceB.averageRssiValue;
            if (a < b) {
                result = (!this.descending ? 1 : -1);
            }

            else if (a > b) {
                result = (!this.descending ? -1 : 1);
            }
        }

        return result;
    }
}
