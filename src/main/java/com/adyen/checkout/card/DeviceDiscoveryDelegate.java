package com.adyen.checkout.card;

/**
 * The lock framework's delegate for a device discovery, holding the framework that started it.
 */
public class DeviceDiscoveryDelegate {
    public final Object framework;

    public DeviceDiscoveryDelegate(Object framework) {
        this.framework = framework;
    }
}
