/*
 * Single plugin value; FileEntry.parse accepts only PL1 for targetPlugin.
 */
package com.telmerex.mobile.sdk.model;

public enum PluginType {
    PL1
}
