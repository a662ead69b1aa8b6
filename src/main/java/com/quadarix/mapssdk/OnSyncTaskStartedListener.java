package com.quadarix.mapssdk;

interface OnSyncTaskStartedListener {
    void onStarted();
}
