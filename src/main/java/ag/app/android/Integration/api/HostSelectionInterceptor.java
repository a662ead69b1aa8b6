package ag.app.android.Integration.api;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HostSelectionInterceptor implements Interceptor {
    @Inject
    public HostSelectionInterceptor() {
    }

    /**
     * Passes the request on unchanged. The cast requires OkHttp's own chain implementation.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.request());
    }
}
