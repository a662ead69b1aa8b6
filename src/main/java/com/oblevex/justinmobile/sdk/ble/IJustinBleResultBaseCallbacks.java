package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Told when an opening fails. */
public interface IJustinBleResultBaseCallbacks {
    void onFailure(JustinException exception);
}
