package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.common.util.UidVerifier;

public final class zbt extends zbo {
    public final Context zba;

    /**
     * Throws a SecurityException unless the calling UID belongs to Google Play services.
     */
    public final void zbd() {
        // Outside a binder transaction, getCallingUid returns this process's own UID, which is
        // then checked instead.
        if(!UidVerifier.isGooglePlayServicesUid(zba, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    public zbt(Context context) {
        this.zba = context;
    }
}
