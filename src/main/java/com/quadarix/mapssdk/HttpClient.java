package com.quadarix.mapssdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Sends the SDK's requests. */
final class HttpClient {
    interface ResponseListener {
        /** statusCode is 0 when no reply came. */
        void onResponse(Call call, String url, int statusCode, String responseBody);
    }

    private static final OkHttpClient client = new OkHttpClient();

    public static void send(ApiRequest request, ResponseListener listener) {
        okhttp3.Request httpRequest = request.buildRequest(null);
        String url = httpRequest.url().toString();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onResponse(call, url, 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                listener.onResponse(call, url, response.code(), text);
                response.close();
            }
        });
    }

    /** The body of a successful reply, or null. Blocks, so it runs off the main thread. */
    public static byte[] getBytes(ApiRequest request) {
        try (Response response = client.newCall(request.buildRequest(null)).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        } catch (IOException e) {
            dbglog.LogW(dbglog.GENERAL_TAG, "Request failed: " + e.getMessage());
            return null;
        }
    }
}
