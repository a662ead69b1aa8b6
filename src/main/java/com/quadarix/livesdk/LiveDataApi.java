/*
 * Sends a POST to the live state endpoint with a JSON body of topics and an optional
 * if-modified-since timestamp, and uses Gson to turn JSON replies into LiveUpdate lists or an
 * ActiveLiveDataModel. requestLiveState builds the body with buildStateRequestBody and adds a
 * bearer token from QuadaRix when one is set. It then enqueues the call asynchronously, and
 * parseLiveUpdates feeds the result to the listener. ActiveLiveDataCallback calls
 * parseActiveLiveDataModel in the same way. Both parsers return null on empty or malformed JSON
 * and log the parse error only in developer mode.
 */
package com.quadarix.livesdk;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quadarix.mapssdk.JSONUtil;
import com.quadarix.mapssdk.QuadaRix;
import com.quadarix.mapssdk.dbglog;
import com.quadarix.mapssdk.errors.MIError;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client for the LiveData REST api.
 */

class LiveDataApi {

    public static String getLogTag() {
        return logTag;
    }

    private static final String logTag = "a";

  /**
   * Returns null when JSONUtil reports the string as empty or when Gson rejects it, and
   * ActiveLiveDataCallback hands that null straight to its listener.
   */
  ActiveLiveDataModel parseActiveLiveDataModel(String json) {
    ActiveLiveDataModel activeLiveDataModel = null;
    if (!JSONUtil.isEmpty(json)) {
      try {
        Gson gson = new Gson();
        Type type = new TypeToken<ActiveLiveDataModel>() {}.getType();
        activeLiveDataModel = gson.fromJson(json, type);
      } catch (JsonIOException | JsonSyntaxException e) {
        if (dbglog.isDeveloperMode()) {
          dbglog.LogE(logTag, e.getMessage());
        }
      }
    }
    return activeLiveDataModel;
  }


    /**
     * Returns as soon as the call is enqueued. The listener is later called on an OkHttp thread
     * with either a list and a null error, or a null list and an error.
     */
    public final void requestLiveState(List<String> topics, String lastModified, final LiveStateResultListener listener) {

        String url = "https://liveapi.example/api/state";

        // For example, topics ["x"] and a null lastModified give {"topics":["x"]}.
        String json = buildStateRequestBody(topics, lastModified);

        final MediaType JSON = MediaType.Companion.parse("application/json");
        RequestBody body = RequestBody.Companion.create(json, JSON);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", body);

        // The header is added only for a non-null, non-empty token. The 401 branch reads this
        // header back to tell a missing token from a rejected one.
        if((QuadaRix.getAuthToken() != null) && !QuadaRix.getAuthToken().isEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer " + QuadaRix.getAuthToken());
        }

        final Request request = requestBuilder.build();

        // A new OkHttpClient is built on every call, so each request gets its own connection pool
        // and dispatcher.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        // FirebasePerfOkHttpClient.enqueue records the call for Firebase Performance and then
        // enqueues it like Call.enqueue.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            if (dbglog.isDeveloperMode()) {
              dbglog.LogI(getLogTag(), "Call failed - " + call.toString());
            }
            listener.onDataReturned(null, new MIError(6005));
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
            MIError error = null;

            if (response.isSuccessful()) {
              String jsonString = response.body().string();
              // A body that is empty or is not a JSON array of updates parses to null and is
              // reported with the same 6005 error as a network failure.
              List<LiveUpdate> liveUpdates = parseLiveUpdates(jsonString);
              if (liveUpdates != null) {
                listener.onDataReturned(liveUpdates, null);
              } else {
                listener.onDataReturned(null, new MIError(6005));
              }
            } else {
              if (dbglog.isDeveloperMode()) {
                dbglog.Log(getLogTag(), "HTTP Error: " + response.code() + "url: " + request.url());
              }
              // OkHttp counts only 2xx as successful, so a 304 for an unchanged state arrives here
              // and becomes error 6004. A 403 maps to 100 with the status code attached, and a 400
              // maps to 20.
              switch (response.code()) {
                case 403:
                  error = new MIError(100, response.code());
                  break;
                case 400:
                  error = new MIError(20, "Topic sent to server was invalid");
                  break;
                case 304:
                  error = new MIError(6004, "Live data not modified");
                  break;
                case 401:
                  // Gives 110 when no bearer header was sent and 111 when a token was sent but
                  // refused.
                  if (request.header("Authorization") == null) {
                    error = new MIError(110, response.message());
                  } else {
                    error = new MIError(111, response.message());
                  }
                  break;
              }

              if (error != null) {
                listener.onDataReturned(null, error);
              }
            }
            // Closes the response to free its connection; on the success path string() has already
            // read the body.
            response.close();
          }
        });
    }

    private List<LiveUpdate> parseLiveUpdates(String json) {
        List<LiveUpdate> liveUpdateList = null;
        if (!JSONUtil.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<LiveUpdate>>() {
                }.getType();
                liveUpdateList = gson.fromJson(json, type);
            } catch (JsonIOException | JsonSyntaxException e) {
                if (dbglog.isDeveloperMode()) {
                    dbglog.LogE(logTag, e.getMessage());
                }
            }
        }
        return liveUpdateList;
    }

  /**
   * topicStrings must not be null because the loop iterates it directly, while an empty list
   * yields "topics":[]. A null lastUpdated leaves ifModifiedSince out of the object altogether.
   */
  private static String buildStateRequestBody(List<String> topicStrings, String lastUpdated) {

    JsonObject json = new JsonObject();

    if (lastUpdated != null) {
      json.addProperty("ifModifiedSince", lastUpdated);
    }

    JsonArray topicArray = new JsonArray();

    for (String topic : topicStrings) {
            topicArray.add(topic);
        }
    json.add("topics", topicArray);
    String jsonString = new Gson().toJson(json);

    return jsonString;
  }
}
