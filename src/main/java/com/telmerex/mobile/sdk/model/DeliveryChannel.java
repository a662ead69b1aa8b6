/*
 * Lists three delivery channel values: EMAIL, SMS and NONE.
 */
package com.telmerex.mobile.sdk.model;

public enum DeliveryChannel {
    EMAIL,
    SMS,
    NONE
}
