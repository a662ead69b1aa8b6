package com.quadarix.mapssdk;

interface OnSyncTaskFinishedListener {
    void onFinished();
}
