package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

interface OnMPDataReadyListener<T> {
    void onDataReady(T data, MIError error);
}
