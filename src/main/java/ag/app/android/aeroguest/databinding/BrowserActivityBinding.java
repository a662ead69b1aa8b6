/*
 * Binds the browser screen's NavBar, progress bar and AdvancedWebView from a ConstraintLayout
 * root. inflate builds the tree from browser_activity and hands it to bind, which finds the three
 * children in order and throws if any is absent. Both entry points therefore share one validation
 * path.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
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

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still naming that view, so the shared throw
    // can report it by resource name.
    missingId: {
      id = R.id.app_bar;
      NavBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.webview;
      AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BrowserActivityBinding((ConstraintLayout) rootView, appBar, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
