/*
 * Lazily creates and returns one shared AppInfoSingleton under the class lock. Each call logs
 * through SdkLogger and steps two static counters, and the counters decide whether the call throws
 * before the instance is returned.
 */
package com.solretix.a;

import android.annotation.SuppressLint;

public final class AppInfoSingleton {
    public static int guardState;
    @SuppressLint({"StaticFieldLeak"})
    public static AppInfoSingleton instance = null;
    public static int instanceGuard = 1;
    public static SdkLogger logger = null;

    public static synchronized AppInfoSingleton getInstance() {
        // With instanceGuard odd, counter is even and the throw below is skipped; for example 1 +
        // 115 = 116 gives guardState 116.
        int counter = instanceGuard + 0x73;
        guardState = counter % 128;
        SdkLogger init = SdkLogger.getInstance();
        logger = init;
        init.log("getInstance called");
        if (counter % 2 != 0) {
            // obfuscation guard: an odd counter aborts the call
            throw new NullPointerException();
        }
        if (instance == null) {
            instance = new AppInfoSingleton();
            logger.log("Instance created");
            instanceGuard = (guardState + 15) % 128;
        }
        AppInfoSingleton appInfoSingleton = instance;
        // This overwrites the value set at creation, so a first call ends with (116 + 79) % 128 =
        // 67. Starting from an odd value, instanceGuard stays odd, which keeps the next counter
        // even.
        instanceGuard = (guardState + 79) % 128;
        return appInfoSingleton;
    }
}
