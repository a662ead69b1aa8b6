package com.quadarix.livesdk;

interface OnActiveLiveDataResultListener {
    /** data is null when it could not be fetched */
    void onDataReceived(ActiveLiveDataModel data);
}
