/*
 * Lazily creates one shared SingletonHolder on first request and returns that same instance
 * afterwards.
 */
package com.telmerex.mobile.sdk.ble;

public final class SingletonHolder
{
    public static SingletonHolder instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized SingletonHolder getInstance()
    {
        if (instance == null) {
            instance = new SingletonHolder();
        }

        return instance;
    }
}
