package com.oblevex.justinmobile.obscured;

import java.util.Comparator;

class RssiComparator implements Comparator<DeviceDescriptor> {

    /**
     * Sorts the devices in ascending order of their {@code version} value.
     */
    @Override
    public final int compare(final DeviceDescriptor device, final DeviceDescriptor t1) {
        return device.version.compareTo(t1.version);
    }
}
