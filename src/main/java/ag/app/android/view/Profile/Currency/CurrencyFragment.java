/*
 * Screen that shows the user's preferred currency and lets them change it. On creation it builds
 * its presenter from the application component, attaches itself, and asks the presenter for the
 * current currency. Tapping the input overlay opens the picker sheet with this fragment as its
 * listener. A pick shows the new code right away and sends it to the server through the presenter.
 */
package ag.app.android.view.Profile.Currency;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.aeroguest.databinding.CurrencyFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Profile.Currency.ChooseCurrency.ChooseCurrencySheetFragment;
import ag.app.android.view.Profile.Currency.ChooseCurrency.CurrencyAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

/**
 * Receives both the presenter's loaded currency and the picker sheet's selection.
 */
public class CurrencyFragment extends BaseFragment implements CurrencyAdapter.CurrencyListener, CurrencyFragmentView {

    public CurrencyFragmentBinding binding;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public CurrencyFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end for the
        // framework to add.
        binding = CurrencyFragmentBinding.inflate(inflater, container, false);

        // Dependencies are taken from the application's component
        DaggerIApplicationsComponent.IApplicationsComponentImpl applicationComponent = ((AeroGuestApplication) getActivity()
                .getApplication()).component;
        fontProvider = applicationComponent.fontProvider.get();
        // The value returned here is not used; the presenter's preferences are fetched on the next
        // line.
        applicationComponent.preferences();
        // The presenter is assembled by hand, like the picker sheet does; logger is required
        // because updateCurrency logs a metric.
        CurrencyFragmentPresenter presenter = new CurrencyFragmentPresenter();
        presenter.preferences = applicationComponent.preferences();
        presenter.paymentApi = applicationComponent.providesPaymentApiProvider.get();
        presenter.context = applicationComponent.providesContextProvider.get();
        presenter.logger = applicationComponent.providesLoggerProvider.get();
        this.presenter = presenter;

        // Attachment must come before getCurrency, or the reply would be dropped by the
        // isViewAttached checks.
        presenter.attachView(this);
        setFonts();
        binding.currencyInputOverlay.setOnClickListener(view -> {
            FragmentManager fm = getFragmentManager();
            ChooseCurrencySheetFragment chooseCurrencySheetFragment = new ChooseCurrencySheetFragment();
            chooseCurrencySheetFragment.show(fm, "currencies");
            // The listener is set right after show; no tap can reach the sheet before this line
            // runs, so onCurrencySelected always has a target.
            chooseCurrencySheetFragment.listener = this;
        });

        presenter.getCurrency();
        return binding.getRoot();
    }

    private void setFonts() {
        fontProvider.setFont(binding.currencyHeader, "Poppins-Bold");
        fontProvider.setFont(binding.currencyDescription, "Poppins-Regular");
    }

    @Override
    public void onCurrencySelected(Currency currency) {
        // The field changes immediately, without waiting for the server to confirm the update.
        binding.currencyInput.setText(currency.getCode());
        presenter.updateCurrency(currency.getCode());
    }

    @Override
    public void showCurrency(String currencyCode) {
        binding.currencyInput.setText(currencyCode);
    }


    @Override
    public void onResume() {
        // The support context for this screen is set before super.onResume runs.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.PreferredCurrency.name());
        super.onResume();
    }

}
