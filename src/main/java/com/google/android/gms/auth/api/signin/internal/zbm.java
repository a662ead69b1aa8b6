/*
 * Runs a process-wide sequence: zbd on the object returned by zbn.zbc, then maybeSignOut on every
 * client in GoogleApiClient.zaa, then, if a GoogleApiManager instance exists, an increment of its
 * counter and message 10 posted to the front of its handler.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Iterator;
import java.util.Set;

public final class zbm {
    public static final Logger zba = new Logger("GoogleSignInCommon");

    public static void zbh(Context context) {
        zbn zbnVar = zbn.zbc(context);
        zbnVar.zbd();

        Set<GoogleApiClient> set = GoogleApiClient.zaa;
        // The clients are iterated under the set's lock
        synchronized (set) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                ((GoogleApiClient) it.next()).maybeSignOut();
            }
        }

        Object obj = GoogleApiManager.zac;

        // The shared manager field is read and used while holding GoogleApiManager.zac.
        synchronized (obj) {
            GoogleApiManager googleApiManager = GoogleApiManager.zad;
            if (googleApiManager != null) {
                googleApiManager.zam.incrementAndGet();
                Handler handler = googleApiManager.zar;
                // Posting to the front makes this message run before any already queued on that
                // handler.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

}
