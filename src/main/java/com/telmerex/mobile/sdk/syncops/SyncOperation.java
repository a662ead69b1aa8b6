/*
 * Operations a sync response may name; SyncManager.handleResponse branches on each of them.
 */
package com.telmerex.mobile.sdk.syncops;

public enum SyncOperation {
    SYNCHRONIZE_META,
    MORE_AVAILABLE,
    DONE,
    NOP
}
