/*
 * Binds a terms sheet made of a nav bar and a WebView for the terms content. bind looks up
 * sheet_nav_bar and then terms_content, and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TermsSheetFragmentLayoutBinding {
  @NonNull
  public final NavBar sheetNavBar;

  /**
   * A standard android.webkit.WebView. Loading content and web settings are left to the caller.
   */
  @NonNull
  public final WebView termsContent;

  public TermsSheetFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar sheetNavBar, @NonNull WebView termsContent) {
    this.sheetNavBar = sheetNavBar;
    this.termsContent = termsContent;
  }

  @NonNull
  public static TermsSheetFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.terms_content;
      WebView termsContent = ViewBindings.findChildViewById(rootView, id);
      if (termsContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new TermsSheetFragmentLayoutBinding((ConstraintLayout) rootView, sheetNavBar, termsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
