// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): options for setting up an endpoint.
package com.assaabloy.mobilekeys.api;

public final class EndpointSetupConfiguration {
    private EndpointSetupConfiguration() {
    }

    public static final class Builder {
        public EndpointSetupConfiguration build() {
            return new EndpointSetupConfiguration();
        }
    }
}
