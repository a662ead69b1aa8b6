package com.quadarix.mapssdk;

import java.util.HashMap;

/** Loads native libraries once and records those that loaded. */
final class NativeLibraryLoader {
    public static final HashMap<String, Boolean> loadedLibraries = new HashMap<>();

    public static synchronized void loadLibrary(String name) {
        if (loadedLibraries.containsKey(name)) {
            return;
        }
        try {
            System.loadLibrary(name);
            loadedLibraries.put(name, Boolean.TRUE);
        } catch (UnsatisfiedLinkError e) {
            dbglog.LogW(dbglog.GENERAL_TAG, "Native library " + name + " not loaded: " + e.getMessage());
        }
    }
}
