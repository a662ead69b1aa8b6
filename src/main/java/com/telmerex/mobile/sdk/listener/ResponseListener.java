package com.telmerex.mobile.sdk.listener;

import com.telmerex.mobile.sdk.common.SdkError;

/** Told how a synchronisation with the backend ended, and when it is retried. */
public interface ResponseListener {
    void onResult(SdkError result);

    void onRetrying();
}
