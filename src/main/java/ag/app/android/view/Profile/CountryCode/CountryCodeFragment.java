/*
 * Shows a full-height bottom sheet in which the user searches for and picks a country, nationality
 * or calling code, then reports the pick to a listener and closes. Its arguments carry a context
 * name, which sets the title and is handed to CountryCodeAdapter, and a chosen value used to
 * highlight a row. The list comes from the country codes cached in Preferences; when none are
 * cached, PhoneNumberController is asked to fetch them, with this fragment registered as its
 * callback. sortList marks frequent countries and inserts two header entries, and the search
 * watcher rebuilds the adapter's list on every text change. onCreateView must run before the sheet
 * is shown, because it fills displayMetrics, which sizes both the root view and the sheet's peek
 * height.
 */
package ag.app.android.view.Profile.CountryCode;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CountryCodeFragment extends BaseSheetFragment implements CountryCodeAdapter.CountryCodeListener, PhoneNumberController.ICountryCodesUpdatedCallback {
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public PhoneNumberController phoneNumberController;

    /**
     * Receives the picked entry after this fragment's own click handling; when it is null the
     * sheet still dismisses.
     */
    public CountryCodeAdapter.CountryCodeListener listener;
    public ListWithSearchFieldLayoutBinding binding;
    public CountryCodeAdapter countryCodeAdapter;
    /**
     * Cached copy of the stored list that serves as the source for filtering; it stays null until
     * preferences return a list.
     */
    public ArrayList<CountryCode> allCountryCodeArrayList;
    /**
     * Filled in onCreateView with the screen metrics; heightPixels then sizes the root view and
     * the bottom sheet.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * context must be one of the CountryCodeContexts names, because later code passes it to
     * valueOf; prefix becomes the value that rows are compared against for highlighting.
     */
    public static CountryCodeFragment newInstance(String context, String prefix) {
        Bundle args = new Bundle();
        args.putString("CountryCodeContext", context);
        args.putString("ChosenCountryCode", prefix);
        CountryCodeFragment fragment = new CountryCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CountryCodeFragment newInstance() {
        // Falls back to the calling-code context with nothing chosen.
        return newInstance("CountryCode", "");
    }

    @Override
    public void hideLoading() {
        binding.countryCodeLoader.setVisibility(View.GONE);
        binding.countryCodeLoader.cancelAnimation();
    }

    @Override
    public void onCountryCodeListItemClicked(CountryCode code) {
        if (listener != null) {
            listener.onCountryCodeListItemClicked(code);
        }
        // Dismissal happens whether or not a listener is set, so every pick closes the sheet.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);

        // The sheet view only exists once the dialog is shown, so its behaviour is configured
        // inside the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(ag.app.android.R.id.design_bottom_sheet);

            // A peek height equal to the screen height, together with the expanded state, opens
            // the sheet fully at once; dragging it to hidden then dismisses the fragment.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);
        View view = binding.rootView;

        // Dependencies are pulled from the application component by hand here, overwriting the
        // injected fields.
        DaggerIApplicationsComponent.IApplicationsComponentImpl applicationComponent = ((AeroGuestApplication) getActivity().getApplication()).component;
        preferences = applicationComponent.preferences();
        fontProvider = applicationComponent.fontProvider.get();
        Context context = applicationComponent.providesContextProvider.get();
        phoneNumberController = applicationComponent.phoneNumberController();
        // Registers this fragment so the controller can report when the country list arrives.
        phoneNumberController.countryCodeCallback = this;

        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));
        binding.searchBarEditText.setHint(Utils.getString(this.getContext(), R.string.countryPrefix_searchHint));
        return view;
    }

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // Uses the cached list when present; otherwise it starts a fetch, and the
        // setupCountryCodeList call below returns early because the list is still null.
        if (preferences.getAllCountryCode() != null) {
            allCountryCodeArrayList = preferences.getAllCountryCode();
        } else {
            phoneNumberController.updateListOfCountryCodes();
        }

        // Without arguments the title falls back to the calling-code context.
        String chosenCountryCode = getArguments() != null ? getArguments().getString("CountryCodeContext") : "CountryCode";
        CountryCodeFragment.CountryCodeContexts contexts = CountryCodeFragment.CountryCodeContexts.valueOf(chosenCountryCode);
        switch (contexts) {
            case CompanyCountry:
            case CountryCode:
                binding.navBar.setActivityTitleHeader(Utils.getString(this.getContext(), R.string.profile_countryCode));
                break;
            case Country:
                binding.navBar.setActivityTitleHeader(Utils.getString(this.getContext(), R.string.countryPrefix_countryTitle));
                break;
            case Nationality:
                binding.navBar.setActivityTitleHeader(Utils.getString(this.getContext(), R.string.profileDetails_nationality));
                break;
        }

        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing.
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String query = s.toString();
                    // An empty query or a lone "+" shows the full stored list again, re-sorted
                    // with its headers, instead of filtering.
                    if (query.trim().isEmpty() || query.trim().equals("+")) {
                        ArrayList<CountryCode> allCountryArrayList = preferences.getAllCountryCode();
                        countryCodeAdapter.countryCodeList = sortList(allCountryArrayList);
                        countryCodeAdapter.notifyDataSetChanged();
                        return;
                    }

                    // Loads the list lazily when the sheet opened before a cached list was
                    // available.
                    if (allCountryCodeArrayList == null) {
                        allCountryCodeArrayList = preferences.getAllCountryCode();
                    }

                    ArrayList<CountryCode> sortedList = new ArrayList<>();
                    if (allCountryCodeArrayList != null) {
                        for (CountryCode countryCode : allCountryCodeArrayList) {
                            if (countryCode.getType() == 2 || countryCode.getType() == 0)
                                // skip header entries while filtering
                                continue;

                            // A country matches when the query appears in its name, native name or
                            // demonym, ignoring case, or when it equals the two-letter code; e.g.
                            // "de" matches any name containing "de" as well as the code "DE".
                            if (countryCode.getName().toLowerCase().contains(query.toLowerCase())
                                    || countryCode.getNativeName().toLowerCase().contains(query.toLowerCase())
                                    || countryCode.getDemonym().toLowerCase().contains(query.toLowerCase())
                                    || countryCode.getAlpha2Code().equalsIgnoreCase(query)) {
                                sortedList.add(countryCode);
                            } else if (query.matches("[-+]?\\d+(.\\d+)?") && countryCode.getCallingCodes() != null && !countryCode.getCallingCodes().isEmpty()) {
                                for (String countryCodeStr : countryCode.getCallingCodes()) {
                                    if (countryCodeStr.contains(query.startsWith("+") ? query.substring(1) : query)) {
                                        sortedList.add(countryCode);
                                    }
                                }
                            }
                        }
                    }
                    // Filtered results carry no headers and keep the stored order, since sortList
                    // is not applied.
                    countryCodeAdapter.countryCodeList = sortedList;
                    countryCodeAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Errors while filtering are printed, and the list currently on screen stays
                    // as it is.
                    e.printStackTrace();
                }
            }

            public void afterTextChanged(Editable s) {
                // Do nothing.
            }
        });

        // Builds the adapter only when a list was available from preferences.
        setupCountryCodeList(allCountryCodeArrayList);
    }

    public void setupCountryCodeList(@Nullable ArrayList<CountryCode> countryCodes) {
        // Null or empty input leaves the RecyclerView without an adapter.
        if (Utils.isCollectionEmpty(countryCodes)) {
            return;
        }

        binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CountryCode> ccList = sortList(countryCodes);
        FontProvider fontProvider = this.fontProvider;
        String ctx = getArguments() != null ? getArguments().getString("CountryCodeContext") : "CountryCode";
        // The chosen value defaults to an empty string, which matches no row.
        String selNationality = getArguments() != null ? getArguments().getString("ChosenCountryCode") : "";

        countryCodeAdapter = new CountryCodeAdapter(ccList, this, fontProvider, ctx, selNationality);
        binding.countryCodeList.setAdapter(countryCodeAdapter);
    }

    @Override
    public void showLoading() {
        binding.countryCodeLoader.setVisibility(View.VISIBLE);
        binding.countryCodeLoader.playAnimation();
    }

    @NonNull
    public List<CountryCode> sortList(@NonNull ArrayList<CountryCode> list) {
        final int COMMON = 0;
        final int ALL = 1;
        final int ALL_CAPS = 2;

        list.stream().forEach(cc -> {
            // DK, GB, US, FI, SE and the country of the device's default locale count as frequent.
            boolean isCommon = cc.getAlpha2Code() != null && (cc.getAlpha2Code().equalsIgnoreCase("DK") ||
                    cc.getAlpha2Code().equalsIgnoreCase("GB") ||
                    cc.getAlpha2Code().equalsIgnoreCase("US") ||
                    cc.getAlpha2Code().equalsIgnoreCase("FI") ||
                    cc.getAlpha2Code().equalsIgnoreCase("SE") ||
                    cc.getAlpha2Code().equalsIgnoreCase(Locale.getDefault().getCountry())
            );
            if (isCommon) {
                // Type 1 places frequent countries right after the first header; every other
                // country gets type 3 and follows the second header.
                cc.setType(ALL);
            } else {
                cc.setType(3);
            }
        });

        // add headers
        list.add(0, new CountryCode(COMMON, Utils.getString(getContext(), R.string.common_frequent)));
        // add(6, ...) needs at least five entries in the list before the first header is inserted,
        // otherwise it throws IndexOutOfBoundsException; the sort then moves the header into its
        // group wherever it was inserted.
        list.add(6, new CountryCode(ALL_CAPS, Utils.getString(getContext(), R.string.countryPrefix_alphabetical)));
        // The stream sort is stable, so sorting by type gives the frequent header (0), the
        // frequent countries (1), the alphabetical header (2) and then the other countries (3),
        // each group in its original order.
        return list.stream()
                .sorted(Comparator.comparingInt(CountryCode::getType))
                .collect(Collectors.toList());
    }

    /**
     * valueOf matches constant names exactly against the strings passed in arguments, so renaming
     * a constant changes which strings callers must pass.
     */
    public enum CountryCodeContexts {
        Nationality,
        Country,
        CountryCode,
        CompanyCountry
    }
}
