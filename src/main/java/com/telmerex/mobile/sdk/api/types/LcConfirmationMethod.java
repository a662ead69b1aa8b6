package com.telmerex.mobile.sdk.api.types;

/** How the user confirms registration. */
public enum LcConfirmationMethod {
    NONE, SMS, EMAIL
}
