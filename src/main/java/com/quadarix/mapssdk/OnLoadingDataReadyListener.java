package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

public interface OnLoadingDataReadyListener {
    void onLoadingDataReady(MIError error);
}
