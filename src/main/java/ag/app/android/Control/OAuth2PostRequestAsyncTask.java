/*
 * Requests an OAuth2 access token off the main thread and, on success, chains into the LinkedIn
 * profile request. doInBackground POSTs to the first URL and turns a 200 JSON reply carrying
 * expires_in and access_token into an OAuth2Result with an absolute expiry time. onPostExecute
 * stores the token on the LinkedInSheetFragment listener and then starts
 * OAuth2GetProfileRequestAsyncTask with it. Otherwise it shows a network-unreachable or general
 * error, depending on connectivity.
 */
package ag.app.android.Control;

import ag.app.android.Model.User.LinkedIn.OAuth2Result;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class OAuth2PostRequestAsyncTask extends AsyncTask {

    public final OAuth2ResultListener listener;

    public OAuth2PostRequestAsyncTask(OAuth2ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The cast needs execute to be called with a String[]; only the first entry is used.
        String[] urls = (String[]) params;
        OAuth2Result result = null;

        if (urls.length > 0) {
            String url = urls[0];
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The request carries no entity and no headers, so any parameters travel in the URL
            // itself.
            HttpPost httpPost = new HttpPost(url);

            try {
                // Stays 0 when expires_in is absent, and a 0 blocks creating a result below.
                int expires = 0;
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response != null && response.getStatusLine().getStatusCode() == 200) {
                    String entity = EntityUtils.toString(response.getEntity());
                    JSONObject jsonObj = new JSONObject(entity);
                    // The has() checks keep missing keys from throwing. A present value that
                    // getInt or getString cannot convert still throws JSONException, which is
                    // caught below.
                    if (jsonObj.has("expires_in")) {
                        expires = jsonObj.getInt("expires_in");
                    }

                    String accessToken = null;
                    if (jsonObj.has("access_token")) {
                        accessToken = jsonObj.getString("access_token");
                    }

                    // Both must hold for a result. For example, expires_in of 0 or below, or a
                    // missing access_token, leaves the result null, and onPostExecute then reports
                    // an error.
                    if (expires > 0 && accessToken != null) {
                        Log.i("Authorize", "Access token received. It will expires in " + expires + " secs");
                        Calendar c = Calendar.getInstance();
                        // Field 13 is Calendar.SECOND, so the expiry is the current time plus
                        // expires seconds. For example, expires_in 3600 gives epoch millis one
                        // hour ahead.
                        c.add(13, expires);
                        long expirationMillis = c.getTimeInMillis();
                        result = new OAuth2Result(accessToken, expirationMillis);
                    }
                }
            } catch (IOException e) {
                Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
            } catch (JSONException e) {
                Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
            }
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object o) {
        OAuth2Result result = (OAuth2Result) o;
        // A null listener skips all UI handling, including the error messages.
        if (this.listener != null) {
            LinkedInSheetFragment fragment = (LinkedInSheetFragment) this.listener;
            if (result != null) {
                String token = result.getToken();
                // A result whose token is null ends here with no profile request and no error
                // shown.
                if (token != null) {
                    // The token is stored before the profile task starts because that task reads
                    // fragment.token when it reports the profile.
                    fragment.token = token;
                    // Three URLs are passed, but OAuth2GetProfileRequestAsyncTask requests only
                    // the first, the plain /v2/me call. The token travels as a query parameter.
                    new OAuth2GetProfileRequestAsyncTask(fragment).execute(new String[]{"https://api.linkedin.com/v2/me?oauth2_access_token=" + token, "https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))&oauth2_access_token=" + token, "https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))&oauth2_access_token=" + token});
                }
            } else if (!NetworkUtils.isConnected(fragment.getContext())) {
                fragment.showError(Utils.getString(fragment.getContext(), R.string.common_networkNotReachable));
            } else {
                Utils.showErrorSnackbar(fragment.getContext(), Utils.getString(fragment.getContext(), R.string.common_generalErrorMessage));
            }
        }

        super.onPostExecute(result);
    }
}
