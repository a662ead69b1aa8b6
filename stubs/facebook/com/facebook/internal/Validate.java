// Stand-in for the Facebook SDK (sign-in service, not available here): its initialisation check, which always holds here.
package com.facebook.internal;

public final class Validate {
    private Validate() {
    }

    public static void sdkInitialized() {
    }
}
