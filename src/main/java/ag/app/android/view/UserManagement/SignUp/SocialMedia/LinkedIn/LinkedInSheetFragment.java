package ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn;

import ag.app.android.Control.OAuth2PostRequestAsyncTask;
import ag.app.android.Control.OAuth2ResultListener;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.view.Base.BaseSheetFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * LinkedIn's sign-in page in a sheet. Its redirect carries an authorisation code, which
 * OAuth2PostRequestAsyncTask trades for an access token and then the member's profile; the
 * profile goes to linkedInResultListener.
 */
public class LinkedInSheetFragment extends BaseSheetFragment implements OAuth2ResultListener {

    public interface HandleLinkedInResultListener {
        void handleProfileResult(LinkedInProfile profile, String resultMessage);
    }

    public HandleLinkedInResultListener linkedInResultListener;

    /**
     * The access token, set by OAuth2PostRequestAsyncTask before it asks for the profile.
     */
    public String token;

    public final String state = UUID.randomUUID().toString();

    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.linked_in_sheet_fragment, container, false);
        webView = root.findViewById(R.id.linked_in_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(url);
            }
        });
        webView.loadUrl(Uri.parse("https://www.linkedin.com/oauth/v2/authorization").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", getString(R.string.linkedIn_clientId))
                .appendQueryParameter("redirect_uri", getString(R.string.linkedIn_redirectUri))
                .appendQueryParameter("state", state)
                .appendQueryParameter("scope", "r_liteprofile r_emailaddress")
                .build().toString());
        return root;
    }

    /**
     * A redirect to the app's address ends the sign-in page: with a code of this sheet's state the
     * token is asked for, else the sheet closes.
     */
    public boolean handleRedirect(String url) {
        if (!url.startsWith(getString(R.string.linkedIn_redirectUri))) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        if (code != null && state.equals(uri.getQueryParameter("state"))) {
            new OAuth2PostRequestAsyncTask(this).execute(new String[]{Uri.parse("https://www.linkedin.com/oauth/v2/accessToken").buildUpon()
                    .appendQueryParameter("grant_type", "authorization_code")
                    .appendQueryParameter("code", code)
                    .appendQueryParameter("redirect_uri", getString(R.string.linkedIn_redirectUri))
                    .appendQueryParameter("client_id", getString(R.string.linkedIn_clientId))
                    .appendQueryParameter("client_secret", getString(R.string.linkedIn_clientSecret))
                    .build().toString()});
        } else {
            dismiss();
        }
        return true;
    }
}
