// Stand-in for the Facebook SDK (sign-in service, not available here): the request code its activity results use.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }
}
