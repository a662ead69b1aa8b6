/*
 * Lists three file origin values: UNKNOWN, MOB and HOST.
 */
package com.telmerex.mobile.sdk.model;

public enum FileOrigin {
    UNKNOWN,
    MOB,
    HOST
}
