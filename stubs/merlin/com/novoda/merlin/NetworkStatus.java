// Stand-in for the Merlin connectivity library (not served by Maven Central): whether a network is available.
package com.novoda.merlin;

public final class NetworkStatus {
    private final boolean available;

    NetworkStatus(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
