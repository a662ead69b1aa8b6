package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes the sheet's nav bar and the WebView for the terms. Loading content into termsContent
 * happens outside this binding.
 */
public final class TermsSheetFragmentLayoutBinding {
  @NonNull
  public final NavBar sheetNavBar;

  @NonNull
  public final WebView termsContent;

  public TermsSheetFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar sheetNavBar, @NonNull WebView termsContent) {
    this.sheetNavBar = sheetNavBar;
    this.termsContent = termsContent;
  }

}
