/*
 * Error delegate for the TR framework that ignores every completion result. closeSession passes
 * the single shared INSTANCE when it removes authorizations.
 */
package ag.app.android.Control.NavigationDrawer;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

public final class NoOpErrorDelegate implements TRFramework.TRErrorDelegate {
    public static final NoOpErrorDelegate INSTANCE = new NoOpErrorDelegate();

    @Override
    public void onComplete(TRError trError) {
        // do nothing
    }
}
