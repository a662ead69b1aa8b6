package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

public interface OnAuthDetailsReadyListener {
    void onAuthDetailsReady(MIError error);
}
