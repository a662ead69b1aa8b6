/*
 * Fetches a LinkedIn member's name and id off the main thread and hands the result to the sign-up
 * sheet. doInBackground sends a GET to the first URL through the Firebase-instrumented HTTP client
 * and builds a LinkedInProfile from the JSON reply. onPostExecute runs on the main thread. It
 * passes the profile, with the token stored on the fragment, to the fragment's result listener and
 * closes the sheet, or it shows an error. The listener must be a LinkedInSheetFragment whose token
 * is already set, as OAuth2PostRequestAsyncTask does before starting this task.
 */
package ag.app.android.Control;

import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.Objects;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class OAuth2GetProfileRequestAsyncTask extends AsyncTask {

    /**
     * Both branches of onPostExecute cast this to LinkedInSheetFragment, so any other
     * OAuth2ResultListener implementation throws ClassCastException there.
     */
    public final OAuth2ResultListener listener;

    public OAuth2GetProfileRequestAsyncTask(OAuth2ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The raw AsyncTask delivers its varargs as Object[], and this cast works only when
        // execute was called with a String[]. Only the first URL is requested, and any further
        // entries are ignored.
        String[] urls = (String[]) params;
        LinkedInProfile profile = null;

        if (urls.length > 0) {
            // The profile is created only once its three keys are read, so a non-200 status or a
            // caught exception returns null, as does an empty params array.
            String url = urls[0];
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);
            // Asks the LinkedIn API to answer in JSON, which the JSONObject parsing below depends
            // on.
            request.setHeader("x-li-format", "json");
            try {
                // Runs the request through the given client while recording its timing for
                // Firebase Performance Monitoring.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
                // Any status other than 200 leaves the profile null without logging anything.
                if (response != null && response.getStatusLine().getStatusCode() == 200) {
                    // Reads the whole body into one string; a failed read raises IOException,
                    // which is handled below.
                    String entity = EntityUtils.toString(response.getEntity());
                    JSONObject jsonObj = new JSONObject(entity);
                    // All three keys are read before the profile is created, so a missing key
                    // yields no profile rather than a partly filled one.
                    String firstName = jsonObj.getString("localizedFirstName");
                    String lastName = jsonObj.getString("localizedLastName");
                    String id = jsonObj.getString("id");
                    profile = new LinkedInProfile();
                    profile.setFirstName(firstName);
                    profile.setLastName(lastName);
                    profile.setId(id);
                }
            } catch (IOException e) {
                Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
            } catch (JSONException e) {
                Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
            }
        }

        return profile;
    }

    @Override
    public final void onPostExecute(Object o) {
        LinkedInProfile result = (LinkedInProfile) o;
        if (result != null) {
            LinkedInSheetFragment linkedinSheetFragment = (LinkedInSheetFragment) listener;
            // A null listener throws here, before the try block, so that exception leaves
            // onPostExecute.
            Objects.requireNonNull(linkedinSheetFragment);
            try {
                // The token was stored on the fragment by OAuth2PostRequestAsyncTask, so the
                // listener receives the profile and the token that fetched it together.
                linkedinSheetFragment.linkedInResultListener.handleProfileResult(result, linkedinSheetFragment.token);
                // The sheet is dismissed only if handleProfileResult returns normally; an
                // exception from either call is printed and the sheet stays open.
                linkedinSheetFragment.dismiss();
            } catch (Exception x) {
                x.printStackTrace();
            }
        } else {
            // A failed profile request is shown as OAuth2PostRequestAsyncTask shows a failed token
            // request, and the sheet stays open.
            LinkedInSheetFragment fragment = (LinkedInSheetFragment) listener;
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                fragment.showError(Utils.getString(fragment.getContext(), R.string.common_networkNotReachable));
            } else {
                Utils.showErrorSnackbar(fragment.getContext(), Utils.getString(fragment.getContext(), R.string.common_generalErrorMessage));
            }
        }
    }
}
