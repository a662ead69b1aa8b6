package com.telmerex.mobile.sdk.util;

/** An entry of the plugin index: a plugin's id and the hex id of its file. */
public class PluginIndexEntry {
    public final String id;
    public final String hexId;

    public PluginIndexEntry(String id, String hexId) {
        this.id = id;
        this.hexId = hexId;
    }
}
