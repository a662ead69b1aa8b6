package com.adyen.checkout.mbway;

import android.graphics.Typeface;

/**
 * The app's font callback: receives the typeface that a font request loaded.
 */
public abstract class TypefaceCallback {

    public abstract void onTypefaceRetrieved(Typeface typeface);
}
