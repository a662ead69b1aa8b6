package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

interface OnSyncDataReadyListener {
    void onSyncDataReady(MIError error);
}
