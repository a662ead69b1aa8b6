// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): a server environment of the SDK and the key its certificate is pinned to.
package com.assaabloy.mobilekeys.api.tsm;

public class Environment {
    private final String displayName;
    private final String url;
    private final String host;
    private final String publicKey;

    public Environment(String displayName, String url, String host, String publicKey) {
        this.displayName = displayName;
        this.url = url;
        this.host = host;
        this.publicKey = publicKey;
    }

    public String displayName() {
        return displayName;
    }

    public String url() {
        return url;
    }

    public String host() {
        return host;
    }

    public String publicKey() {
        return publicKey;
    }
}
