package ag.app.android.view.Profile.Currency;

import ag.app.android.mvp.View;

/**
 * The preferred-currency screen. Errors reach it through the Error interface.
 */
public interface CurrencyFragmentView extends View, ag.app.android.view.GenericInterfaces.Error {
    void showCurrency(String currencyCode);
}
