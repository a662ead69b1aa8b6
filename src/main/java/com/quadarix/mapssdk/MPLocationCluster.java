package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

/** Locations drawn together as one marker at low zoom. */
final class MPLocationCluster {
    public final List<MPLocation> locations = new ArrayList<>();
}
