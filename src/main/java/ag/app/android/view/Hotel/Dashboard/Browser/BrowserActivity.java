package ag.app.android.view.Hotel.Dashboard.Browser;

import ag.app.android.R;
import ag.app.android.aeroguest.databinding.BrowserActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser: shows the page of the "WEB_URL_EXTRA_KEY " extra (the key ends with a space)
 * with a bar to close it.
 */
public class BrowserActivity extends BaseActivity {
    public static final String WEB_URL_EXTRA_KEY = "WEB_URL_EXTRA_KEY ";

    public BrowserActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.browser_activity, null);
        binding = BrowserActivityBinding.bind(root);
        setContentView(root);

        binding.appBar.setLeftActionIcon(NavBar.Icons.close, v -> onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressbar();
            }
        });

        String url = getIntent().getStringExtra(WEB_URL_EXTRA_KEY);
        if (url == null) {
            finish();
            return;
        }
        binding.webview.loadUrl(url);
    }

    public void hideProgressbar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
