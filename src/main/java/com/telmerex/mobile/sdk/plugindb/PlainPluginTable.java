package com.telmerex.mobile.sdk.plugindb;

/** Plugin tables whose records are stored as they are. */
public class PlainPluginTable extends PluginTable {
    public PlainPluginTable(Object lock) {
        super(lock);
    }
}
