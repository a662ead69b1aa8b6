package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.model.Result;

/** Told how an opening ended. */
public interface IJustinBleResultCallbacks extends IJustinBleResultBaseCallbacks {
    void onSuccess(Result result);
}
