// Stand-in for the Merlin connectivity library (not served by Maven Central): told when the network comes back.
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
