package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

public interface OnResultReadyListener {
    void onResultReady(MIError error);
}
