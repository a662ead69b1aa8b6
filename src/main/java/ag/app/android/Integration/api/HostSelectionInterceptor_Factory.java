/*
 * Provider that returns a new HostSelectionInterceptor on each get(). InstanceHolder keeps one
 * shared factory, created when the holder class is first used.
 */
package ag.app.android.Integration.api;

import javax.inject.Provider;

public final class HostSelectionInterceptor_Factory
        implements Provider {

    @Override
    public final Object get() {
        return new HostSelectionInterceptor();
    }

    public static final class InstanceHolder {
        public static final HostSelectionInterceptor_Factory INSTANCE = new HostSelectionInterceptor_Factory();
    }
}
