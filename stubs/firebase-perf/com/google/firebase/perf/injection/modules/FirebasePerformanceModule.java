// Stand-in for Firebase Performance (not served by Maven Central): the DI module type the Gson/ConfigResolver factory checks.
package com.google.firebase.perf.injection.modules;

public class FirebasePerformanceModule {
}
