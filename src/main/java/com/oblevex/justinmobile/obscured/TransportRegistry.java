/*
 * Process-wide flags recording whether each TransportType is enabled, kept in a static map. The
 * singleton is created lazily by double-checked locking on the class, and every static accessor
 * calls ensureInitialized first. A transport that was never set reads as disabled.
 */
package com.oblevex.justinmobile.obscured;

import java.util.HashMap;

/**
 * Simple registry of the enabled transports.
 */
public class TransportRegistry {
    public static volatile TransportRegistry instance;
    public static HashMap<TransportType, Boolean> transportStates;

    public enum TransportType {
        None, HCE, BLE
    }

    private TransportRegistry() {
        transportStates = new HashMap<>();
    }

    public static void ensureInitialized() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (TransportRegistry.class) {
                if (instance == null) {
                    instance = new TransportRegistry();
                    transportStates = new HashMap<>();
                }
            }
        }
    }

    public static boolean isBleEnabled() {
        TransportType searched = TransportType.BLE;
        ensureInitialized();
        // A transport that was never set reads as false instead of unboxing a null value.
        if (!transportStates.containsKey(searched)) {
            return false;
        } else {
            return transportStates.get(searched);
        }
    }

    public static void setTransportEnabled(TransportType transport, boolean enabled) {
        ensureInitialized();
        transportStates.put(transport, enabled);
    }


}
