package com.solretix.a;

import android.annotation.SuppressLint;
import android.content.Context;

/** The application context that the SDK was set up with. */
public final class SdkContext {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}
