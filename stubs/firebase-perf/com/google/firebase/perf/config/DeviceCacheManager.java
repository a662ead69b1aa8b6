// Stand-in for Firebase Performance (not served by Maven Central): holds the shared preferences its setter task fills in.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {
    public volatile SharedPreferences sharedPref;
}
