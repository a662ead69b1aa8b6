package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Told how a session with a lock ended; on an error, whether it is worth trying again. */
public interface SessionCallback {
    void onResponse(TlvResponse response);

    void onError(JustinException error, boolean retry);
}
