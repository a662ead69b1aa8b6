/*
 * Lists three metadata source values: UNKNOWN, LCMOB and LCPROJ.
 */
package com.telmerex.mobile.sdk.model;

public enum MetadataSource {
    UNKNOWN,
    LCMOB,
    LCPROJ
}
