/*
 * Holds a static concurrent map from protocol type, LEGACY or BLUENET, to a KeyCallback, shared by
 * all users of the class.
 */
package com.oblevex.justinmobile.obscured;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Registry of sessions by protocol type.
 *
 */
public class SessionRegistry {
    public static final ConcurrentHashMap<ProtocolType, KeyCallback> registry = new ConcurrentHashMap<>();

    public enum ProtocolType {
        LEGACY,
        BLUENET
    }

}
