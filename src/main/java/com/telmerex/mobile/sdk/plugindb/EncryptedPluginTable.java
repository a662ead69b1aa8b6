package com.telmerex.mobile.sdk.plugindb;

/** Plugin tables whose records the codec has encrypted before they are stored. */
public class EncryptedPluginTable extends PluginTable {
    public EncryptedPluginTable(Object lock) {
        super(lock);
    }
}
