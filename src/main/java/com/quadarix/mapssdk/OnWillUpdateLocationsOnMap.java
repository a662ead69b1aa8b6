package com.quadarix.mapssdk;

import java.util.List;

interface OnWillUpdateLocationsOnMap {
    void willUpdateLocationsOnMap(List<MPLocation> locations);
}
