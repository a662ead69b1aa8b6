package com.telmerex.mobile.sdk.util;

import java.util.HashMap;
import java.util.Map;

/** The plugins known to the storage, by id. */
public class PluginIndex {
    private final Map<String, PluginIndexEntry> entries = new HashMap<>();

    public void put(PluginIndexEntry entry) {
        entries.put(entry.id, entry);
    }

    public PluginIndexEntry find(String id) {
        return entries.get(id);
    }
}
