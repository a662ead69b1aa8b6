package com.telmerex.mobile.sdk.api.listener;

/** Any listener of SDK events. */
public interface TelmerexMobileSdkBaseEventListener {
}
