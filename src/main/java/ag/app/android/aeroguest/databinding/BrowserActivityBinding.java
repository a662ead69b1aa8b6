package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import im.delight.android.webview.AdvancedWebView;

/** A view binding for browser activity. */
public final class BrowserActivityBinding {
  @NonNull
  public final NavBar appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * Stores references only. The fields are final, so the app bar, progress bar and webview stay
   * fixed for the life of the binding.
   */
  public BrowserActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NavBar appBar,
      @NonNull ProgressBar progressBar,
      @NonNull AdvancedWebView webview
  ) {
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.webview = webview;
  }
}
