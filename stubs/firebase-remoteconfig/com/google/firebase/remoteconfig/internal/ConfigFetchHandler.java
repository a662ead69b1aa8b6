// Stand-in for Firebase Remote Config (not served by Maven Central): the fetch handler's response type, which the app only casts to.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
