// Stand-in for the Merlin connectivity library (not served by Maven Central): told when the network is lost.
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
