/*
 * Holds one currency list row, a ConstraintLayout root with two TextViews, one for the code and
 * one for the name. The constructor only copies the three references into final fields.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CurrencyFragmentListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyListItemCode;

  @NonNull
  public final TextView currencyListItemName;

  public CurrencyFragmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyListItemCode, @NonNull TextView currencyListItemName) {
    this.rootView = rootView;
    this.currencyListItemCode = currencyListItemCode;
    this.currencyListItemName = currencyListItemName;
  }
}
