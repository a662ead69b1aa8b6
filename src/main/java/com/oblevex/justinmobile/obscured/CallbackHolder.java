/*
 * Holds a public BleLollipopScanner session and declares ResultCallback, which reports either a
 * DeviceDescriptor or a JustinException; the constructor ignores its Context.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

public class CallbackHolder {

    public interface ResultCallback {
        void onResult(DeviceDescriptor descriptor);
        void onError(JustinException e);
    }

    public BleLollipopScanner session;

    public CallbackHolder(Context context) {}
}
