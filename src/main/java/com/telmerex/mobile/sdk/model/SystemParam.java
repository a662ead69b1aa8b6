/*
 * System parameter names whose value kinds FileEntry.parse checks against these constants.
 */
package com.telmerex.mobile.sdk.model;

public enum SystemParam {
    displayName,
    icon,
    description,
    vcp,
    rfInterfaceBleEnabled,
    rfInterfaceHceEnabled
}
