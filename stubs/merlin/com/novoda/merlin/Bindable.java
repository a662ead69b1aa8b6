// Stand-in for the Merlin connectivity library (not served by Maven Central): told the current network status on bind.
package com.novoda.merlin;

public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
