/*
 * Two-value enum choosing GLOBAL_DEFAULT or PROJECT_DEFAULT as the settings scope.
 */
package com.telmerex.mobile.sdk.device;

public enum SettingsScope {
    GLOBAL_DEFAULT,
    PROJECT_DEFAULT
}
