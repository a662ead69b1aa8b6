package com.telmerex.mobile.sdk.backend;

import com.telmerex.mobile.sdk.callback.RequestCallback;
import com.telmerex.mobile.sdk.common.ErrorDetail;
import com.telmerex.mobile.sdk.common.SdkResult;
import com.telmerex.mobile.sdk.model.BackendErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the SDK's requests as JSON to the backend, one path per operation. */
public class RequestSender {
    private static final MediaType JSON = MediaType.get("application/json");
    /** The app's "aeroguest.backend" setting points these requests at another host too. */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ag.app.android.Integration.api.HostSelectionInterceptor()).build();
    private final String baseUrl;

    public RequestSender(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public void send(String operation, JSONObject body, RequestCallback callback) {
        Request request = new Request.Builder().url(baseUrl + operation)
                .post(RequestBody.create(body.toString(), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.handleResponse(new SdkResult<>(SdkResult.Source.BACKEND,
                        new ErrorDetail(30 /* HTTP network problem */, String.valueOf(e.getMessage()))));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    callback.handleResponse(new SdkResult<>(SdkResult.Source.BRIDGE_RESPONSE,
                            new ErrorDetail(response.code(), text)));
                    return;
                }
                try {
                    callback.handleResponse(new SdkResult<>(SdkResult.Source.OK, null, new JSONObject(text)));
                } catch (JSONException e) {
                    callback.handleResponse(new SdkResult<>(SdkResult.Source.BACKEND,
                            new ErrorDetail(21 /* invalid response */, BackendErrorCode.INVALID_RESPONSE.name())));
                }
            }
        });
    }
}
