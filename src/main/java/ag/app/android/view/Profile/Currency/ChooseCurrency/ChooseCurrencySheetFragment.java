/*
 * Shows a full-height bottom sheet where the user searches for and picks a currency. On creation
 * it builds its presenter by hand from the application component and shows the loader. It then
 * shows the cached list from preferences, or asks the presenter to fetch one when the cache is
 * empty. The first list shown is kept in allCurrencies and used to filter as the user types. A tap
 * saves the chosen code in preferences, tells the listener set by the opener, and closes the
 * sheet.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts both as the presenter's view and as the adapter's tap listener; the listener field must be
 * set by the opener before any item is tapped.
 */
public class ChooseCurrencySheetFragment extends BaseSheetFragment implements ChooseCurrencyView, CurrencyAdapter.CurrencyListener, Loading {

    public ListWithSearchFieldLayoutBinding binding;
    public CurrencyAdapter adapter;
    public CurrencyAdapter.CurrencyListener listener;

    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public ChooseCurrencyPresenter presenter;

    /**
     * Full list used for search; filled only on the first showCurrencies call.
     */
    public ArrayList<Currency> allCurrencies;

    /**
     * Filled in onCreateView with the screen size; both the root height and the sheet's peek
     * height use heightPixels.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public ChooseCurrencySheetFragment() {
        allCurrencies = new ArrayList<>();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so getDialog and its window are available; requireNonNull
        // throws if either is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = ag.app.android.R.style.DialogAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setup in the show listener runs when the dialog appears, after onCreateView has already
        // measured the screen.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), ag.app.android.R.style.AppBottomSheetDialogTheme);

        bottomSheetDialog.setOnShowListener(dialog -> {
            
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(ag.app.android.R.id.design_bottom_sheet);
            // Skipping collapse and using the full screen height as the peek height makes the
            // collapsed state cover the whole screen.
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dragging the sheet away hides it, so the fragment is dismissed as well
                    // instead of leaving an empty dialog.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);
        View view = binding.getRoot();

        // Dependencies are taken from the application's component
        DaggerIApplicationsComponent.IApplicationsComponentImpl applicationsComponent = ((AeroGuestApplication) requireActivity().getApplication()).component;

        // A new presenter replaces the injected field and gets its dependencies from the
        // component; it must be attached before getCurrencies is called.
        ChooseCurrencyPresenter presenter = new ChooseCurrencyPresenter();
        presenter.paymentApi = applicationsComponent.providesPaymentApiProvider.get();
        presenter.context = applicationsComponent.providesContextProvider.get();
        presenter.preferences = applicationsComponent.preferences();
        this.presenter = presenter;

        preferences = applicationsComponent.preferences();
        fontProvider = applicationsComponent.fontProvider.get();
        presenter.attachView(this);

        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        // The root takes the full screen height measured just above, so the list fills the sheet.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));

        // The loader stays visible until showCurrencies or showError calls hideLoading.
        showLoading();

        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String search = s.toString();
                    // A blank or whitespace-only query brings back the full list.
                    if (search.trim().isEmpty()) {
                        adapter.setCurrencies(allCurrencies);
                    } else {
                        if(allCurrencies == null) {
                            allCurrencies = preferences.getAllCurrencies();
                        }
                        List<Currency> currencies = new ArrayList<>();

                        if (allCurrencies != null) {
                            for (Currency currency : allCurrencies) {
                                // Matching is a case-insensitive substring match on the name or
                                // the code; for example, "eu" matches the code "EUR".
                                if (currency.getName().toLowerCase().contains(search.toLowerCase()) || currency.getCode().toLowerCase().contains(search.toLowerCase())) {
                                    currencies.add(currency);
                                }
                            }
                        }

                        adapter.setCurrencies(currencies);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.profile_currency_title));
        binding.searchBarEditText.setHint(Utils.getString(getContext(), R.string.profile_currency_searchHint));

        List<Currency> list = preferences.getAllCurrencies();
        // A cached list is shown at once without a network call; only an empty or missing cache
        // triggers a fetch.
        if(Utils.isCollectionEmpty(list)) {
            presenter.getCurrencies();
        }
        else {
            showCurrencies(list);
        }

        return view;
    }

    @Override
    public void onCurrencySelected(Currency currency) {
        // Gson writes the code as a JSON string, so "EUR" is stored with its quotes.
        preferences.sharedPreferences.edit().putString("CurrentCurrency", preferences.gson.toJson(currency.getCode())).apply();
        // The listener is called before the sheet is dismissed, so the opener updates its field
        // while the sheet is still shown.
        listener.onCurrencySelected(currency);
        dismiss();
    }

    @Override
    public void showCurrencies(List<Currency> currencies) {
        // The first call creates the adapter and records the full list for search; later calls,
        // such as search results, only swap the adapter's contents.
        if(adapter == null){
            allCurrencies.addAll(currencies);
            binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CurrencyAdapter(currencies, fontProvider, this);
            binding.countryCodeList.setAdapter(adapter);
            binding.countryCodeList.scheduleLayoutAnimation();
        }
        else{
            adapter.setCurrencies(currencies);
        }
        binding.countryCodeList.scheduleLayoutAnimation();
        hideLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // The error text becomes the dialog title, and the loader is hidden so it does not spin
        // behind the dialog.
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.title = errorMsg;
        builder.show();
        hideLoading();
    }

    @Override
    public void showLoading() {
        binding.countryCodeLoader.setVisibility(View.VISIBLE);
        binding.countryCodeLoader.playAnimation();
    }

    @Override
    public void hideLoading() {
        binding.countryCodeLoader.setVisibility(View.GONE);
        binding.countryCodeLoader.cancelAnimation();
    }
}
