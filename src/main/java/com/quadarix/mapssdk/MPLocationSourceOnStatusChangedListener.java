package com.quadarix.mapssdk;

public interface MPLocationSourceOnStatusChangedListener {
    void onStatusChanged(MPLocationSourceStatus status, int sourceId);
}
