package ag.app.android.Injection;

import android.content.Context;

/**
 * Hands the application context to the component.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
