package ag.app.android.Integration.api;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HostSelectionInterceptor implements Interceptor {
    @Inject
    public HostSelectionInterceptor() {
    }

    /**
     * The setting "aeroguest.backend" (a system property such as http://127.0.0.1:8080) sends each
     * request to that scheme, host and port instead; without it the request passes on unchanged.
     * The cast requires OkHttp's own chain implementation.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        String backend = System.getProperty("aeroguest.backend");
        if (backend != null) {
            HttpUrl target = HttpUrl.get(backend);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
        }
        return realChain.proceed(request);
    }
}
