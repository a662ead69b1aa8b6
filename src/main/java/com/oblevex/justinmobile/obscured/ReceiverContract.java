package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** A session with a lock that runs with one mobile key. */
public interface ReceiverContract {
    void start(MobileKey key);

    void stop();
}
