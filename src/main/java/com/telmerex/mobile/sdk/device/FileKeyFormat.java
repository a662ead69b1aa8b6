/*
 * Three-value enum for file key formats: UNKNOWN, PLAIN or ENCRYPTED_MACED_FILE_KEYS.
 */
package com.telmerex.mobile.sdk.device;

public enum FileKeyFormat {
    UNKNOWN,
    PLAIN,
    ENCRYPTED_MACED_FILE_KEYS
}
