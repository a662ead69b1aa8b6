package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Gives the key to open with, once a lock has been found. */
public interface IJustinBleMobileKeyRetriever {
    MobileKey retrieve();
}
