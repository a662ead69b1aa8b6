package androidx.core.provider;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.adyen.checkout.mbway.TypefaceCallback;

/**
 * Hands a font request's typeface to its callback on the thread that made the request (the main
 * thread where that thread has no looper).
 */
public class CallbackWithHandler {

    private final TypefaceCallback mCallback;
    private final Handler mCallbackHandler;

    public CallbackWithHandler(TypefaceCallback callback) {
        mCallback = callback;
        Looper looper = Looper.myLooper();
        mCallbackHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void onTypefaceResult(final Typeface typeface) {
        mCallbackHandler.post(() -> mCallback.onTypefaceRetrieved(typeface));
    }
}
