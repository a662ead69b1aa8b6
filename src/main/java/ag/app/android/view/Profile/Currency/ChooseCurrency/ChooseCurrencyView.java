/*
 * Contract between the currency presenter and its sheet: a list to show, plus inherited error
 * display.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.mvp.View;

import java.util.List;

public interface ChooseCurrencyView extends View, ag.app.android.view.GenericInterfaces.Error {
    void showCurrencies(List<Currency> currencies);
}
