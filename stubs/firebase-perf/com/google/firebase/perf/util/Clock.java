// Stand-in for Firebase Performance (not served by Maven Central): the one helper the app calls, giving a hash type code as text.
package com.google.firebase.perf.util;

public class Clock {
    public static String zza(int code) {
        return Integer.toString(code);
    }
}
