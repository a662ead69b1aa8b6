/*
 * Provider that builds a fresh ApiLogger on each get() and fills its logger field from the wrapped
 * provider, as field injection would.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Logging.AGLogger;

import javax.inject.Provider;

public final class ApiLogger_Factory implements Provider {
    public final Provider<AGLogger> loggerProvider;

    public ApiLogger_Factory(Provider<AGLogger> provider) {
        this.loggerProvider = provider;
    }

    @Override
    public final Object get() {
        ApiLogger apiLogger = new ApiLogger();
        // The logger must be set before the interceptor runs, because intercept dereferences it.
        apiLogger.logger = this.loggerProvider.get();
        return apiLogger;
    }
}
