/*
 * Listens for mobile key changes from the SDK while holding the given context; onMobileKeysChanged
 * ignores the reason code and does nothing.
 */
package ag.app.android.Model.Key.SeosMobileKey;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysListener;

public class MobileKeysListenerImp implements MobileKeysListener {

    public final Context context;

    public MobileKeysListenerImp(Context context) {
        this.context = context;
    }

    @Override
    public void onMobileKeysChanged(int reason) {

    }
}
