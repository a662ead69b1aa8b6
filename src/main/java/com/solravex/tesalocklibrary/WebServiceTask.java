/*
 * Performs one blocking HTTP call to baseUrl plus resource and returns the reply as a JSONObject
 * that carries the status under responseCode. sendRequest sets the method and the JSON and
 * Basic-auth headers, writes the parameters as a JSON body for POST and PUT, reads the success or
 * error stream, and wraps arrays under an empty key. doInBackground runs it on the AsyncTask
 * worker thread. Caught errors are logged and turned into an object whose only key is
 * responseCode, set to 666.
 */
package com.solravex.tesalocklibrary;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class WebServiceTask extends AsyncTask<JSONObject, Void, JSONObject> {
    public final String baseUrl;
    public final String resource;
    public final int timeoutMillis;
    public final String authToken;
    public final WebServiceTask.HttpMethod method;

    /**
     * Defaults to the device resource with POST.
     */
    public WebServiceTask(String domain) {
        super();
        this.baseUrl = domain;
        this.resource = "device";
        this.timeoutMillis = 20000;
        String credentials = "API_USER:API_PASSWORD";
        // NO_WRAP keeps the encoded token free of line breaks, which would otherwise corrupt the
        // Authorization header.
        this.authToken = android.util.Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        this.method = HttpMethod.POST;
    }

    public WebServiceTask(String domain, String resource, WebServiceTask.HttpMethod method) {
        super();
        this.baseUrl = domain;
        this.resource = resource;
        this.timeoutMillis = 20000;
        String credentials = "API_USER:API_PASSWORD";
        this.authToken = android.util.Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        this.method = method;
    }

    public final JSONObject sendRequest(JSONObject... params) {
        // Plain concatenation with no separator added, so the domain must end with a slash or the
        // resource must begin with one; a domain ending in api/ plus plan/7 gives a path ending in
        // api/plan/7.
        String completeUri = this.baseUrl+ this.resource;
        try {
            URL url = new URL(completeUri);
            // Firebase Performance wraps the connection so the request timing is recorded; the
            // cast expects an HTTP connection.
            HttpURLConnection urlConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());

            if (this.method == WebServiceTask.HttpMethod.POST) {
                urlConnection.setRequestMethod("POST");
            } else if (this.method == WebServiceTask.HttpMethod.PUT) {
                urlConnection.setRequestMethod("PUT");
            } else {
                // Any method other than POST and PUT, DELETE included, is sent as GET.
                urlConnection.setRequestMethod("GET");
            }

            urlConnection.setRequestProperty("Accept", "application/json");
            if (this.authToken != null) {
                urlConnection.setRequestProperty("Authorization", "Basic " + this.authToken);
            }

            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            byte[] outputInBytes = null;

            if (this.method == WebServiceTask.HttpMethod.POST || this.method == WebServiceTask.HttpMethod.PUT) {
                String json = null;
                // One parameter is sent as that object, and several become a JSON array, so two
                // objects give [{...},{...}]; with none, json stays null and no body is written.
                if (params.length == 1) {
                    json = params[0].toString();
                } else if (params.length > 1) {
                    JSONArray array = new JSONArray();

                    for(int i = 0; i < params.length; ++i) {
                        JSONObject param = params[i];
                        array.put(param);
                    }

                    json = array.toString();
                }

                if (json != null) {
                    // Encoded as UTF-8 so that Content-Length counts bytes, not characters.
                    outputInBytes = json.getBytes(StandardCharsets.UTF_8);
                }
            }

            // The 20000 ms connect and read timeouts apply to every request.
            urlConnection.setConnectTimeout(this.timeoutMillis);
            urlConnection.setReadTimeout(this.timeoutMillis);
            if (outputInBytes != null) {
                int contentLength = outputInBytes.length;
                urlConnection.setRequestProperty("Content-Length", Integer.toString(contentLength));
                urlConnection.setUseCaches(false);
                try {
                    // Failures while opening or writing the body are printed and swallowed, so the
                    // call still goes on to read a response.
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                    Throwable primaryError = null;

                    try {
                        wr.write(outputInBytes);
                        wr.flush();
                        wr.close();
                    } catch (Throwable error) {
                        primaryError = error;
                        throw error;
                    } finally {
                        if (wr != null) {
                            if (primaryError != null) {
                                try {
                                    wr.close();
                                } catch (Throwable closeError) {
                                    primaryError.addSuppressed(closeError);
                                }
                            } else {
                                wr.close();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // getResponseCode sends the request if needed and waits for the status; the error
            // stream is non-null for error statuses that have a body, so those bodies are parsed
            // like normal ones.
            int statusCode = urlConnection.getResponseCode();
            BufferedInputStream bis;
            if (urlConnection.getErrorStream() == null) {
                bis = new BufferedInputStream(urlConnection.getInputStream());
            } else {
                bis = new BufferedInputStream(urlConnection.getErrorStream());
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(bis, "utf-8"));
            StringBuffer sb = new StringBuffer();
            String output;
            // readLine strips line breaks, so multi-line JSON is joined without them, which the
            // parser accepts.
            while ((output = br.readLine()) != null) {
                sb.append(output);
            }

            output = sb.toString();
            JSONObject objOutput;
            // An empty 200 reply becomes result set to an empty string plus responseCode 200; any
            // other status with an empty body makes the tokenizer throw, and the call ends with
            // 666.
            if (statusCode == 200 && output.isEmpty()) {
                objOutput = new JSONObject();
                objOutput.put("result", "");
                objOutput.put("responseCode", statusCode);
                return objOutput;
            }

            // nextValue only shows whether the text starts an object or an array; the text is then
            // parsed again as that type.
            Object json = new JSONTokener(output).nextValue();
            if (json instanceof JSONObject) {
                objOutput = new JSONObject(output);
            } else if (json instanceof JSONArray) {
                // Arrays are stored under the empty key, which callers such as PlanRequest unwrap.
                objOutput = (new JSONObject()).put("", new JSONArray(output));
            } else {
                objOutput = null;
            }

            // A bare string, number or literal reply leaves an object holding only responseCode.
            if (objOutput == null) {
                objOutput = new JSONObject();
            }

            // This overwrites any responseCode key the server itself returned.
            objOutput.put("responseCode", statusCode);
            return objOutput;
        } catch (MalformedURLException e) {
            Log.e("WebServiceTask", "Uri malformed: " + completeUri);
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("WebServiceTask", "IOException: " + completeUri);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("WebServiceTask", "JSONException: " + completeUri);
            e.printStackTrace();
        }

        // Reached only after a caught error; 666 is the status value reported for it.
        try {
            JSONObject output = (new JSONObject()).put("responseCode", 666);
            Log.e("WebServiceTask", output.toString());
            return output;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        JSONObject json = this.sendRequest(params);
        return json;
    }

    public enum HttpMethod {
        POST,
        GET,
        PUT,
        DELETE;
    }
}
