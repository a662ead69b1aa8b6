/*
 * Holds the views of one row in a country-code list: a ConstraintLayout root, three TextViews and
 * a divider View, all set once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountryCodeFragmentListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeDenonymText;

  /**
   * Typed as a plain View, so only generic View properties such as visibility can be reached
   * through it.
   */
  @NonNull
  public final View countryCodeDivider;

  @NonNull
  public final TextView countryCodeListItemCode;

  @NonNull
  public final TextView countryCodeNativeText;

  public CountryCodeFragmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCodeDenonymText, @NonNull View countryCodeDivider,
      @NonNull TextView countryCodeListItemCode, @NonNull TextView countryCodeNativeText) {
    this.rootView = rootView;
    this.countryCodeDenonymText = countryCodeDenonymText;
    this.countryCodeDivider = countryCodeDivider;
    this.countryCodeListItemCode = countryCodeListItemCode;
    this.countryCodeNativeText = countryCodeNativeText;
  }
}
