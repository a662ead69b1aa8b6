/*
 * OkHttp interceptor that tags the thread's network traffic for TrafficStats, logs the encoded
 * path of each outgoing request through the injected AGLogger, and passes the request on
 * unchanged.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Logging.AGLogger;

import android.net.TrafficStats;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ApiLogger implements Interceptor {
    @Inject
    public AGLogger logger;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        TrafficStats.setThreadStatsTag(305397761);
        // The cast requires OkHttp's own chain implementation; any other Chain throws
        // ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        // Only the encoded path is logged, so the host and query string never appear in the log.
        this.logger.logI("ApiRequest: " + request.url().encodedPath());
        return realInterceptorChain.proceed(request);
    }

    @Inject
    public ApiLogger() {
    }
}
