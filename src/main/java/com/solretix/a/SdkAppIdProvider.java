/*
 * Produces a per-install app identifier. The constructor reads a stored "SDKAppID" and its
 * recorded update time from PreferenceStore, then compares that time with the package's current
 * lastUpdateTime from PackageManager. It keeps the stored ID only when the ID exists, the recorded
 * time is nonzero and the two times match. Otherwise it saves a fresh random UUID together with
 * the current time, so a package update yields a new ID. SdkContext.appContext must be set before
 * construction.
 */
package com.solretix.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class SdkAppIdProvider {
    public static int guardState = 0;
    public static int guardStateNext = 1;
    public String appId;

    public SdkAppIdProvider() {
        Context context = SdkContext.appContext;
        int next = guardState + 0x37;
        guardStateNext = next % 128;
        boolean oddCounter = next % 2 != 0;
        PreferenceStore store = PreferenceStore.getInstance(context);
        this.appId = store.getString("SDKAppID", null);
        long instance = store.getLastUpdateTime();
        // This is the fallback if the package lookup fails. With guardState 0, next is 55 and odd,
        // so the fallback is 0 and the lookup flags are 0.
        long updateTime = oddCounter ? 0L : 1L;
        try {
            updateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), oddCounter ? 0 : 1).lastUpdateTime;
            guardState = (guardStateNext + 0x23) % 128;
        } catch (PackageManager.NameNotFoundException unused) {
            // keep the default update time
        }
        boolean current = false;
        if (this.appId != null) {
            int counter = guardStateNext;
            guardState = (counter + 0x17) % 128;
            // A recorded time of zero means no time was ever saved, so the stored ID is replaced.
            if (instance != 0) {
                guardState = (counter + 121) % 128;
                if (instance == updateTime) {
                    int check = guardState + 73;
                    guardStateNext = check % 128;
                    if (check % 2 == 0) {
                        // obfuscation guard: an even counter aborts the call
                        throw new ArithmeticException("/ by zero");
                    }
                    current = true;
                }
            }
        }
        // This is reached when there is no stored ID, no saved time, or the time differs from
        // lastUpdateTime.
        if (!current) {
            String uuid = UUID.randomUUID().toString();
            // The ID and its update time are saved together, so the next construction finds a
            // matching pair and keeps this UUID.
            store.putString("SDKAppID", uuid);
            store.setLastUpdateTime(updateTime);
            this.appId = uuid;
            guardStateNext = (guardState + 7) % 128;
        }
    }
}
