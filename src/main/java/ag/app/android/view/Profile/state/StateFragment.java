/*
 * Shows a full-height bottom-sheet list of US states, or of Canadian provinces when the argument
 * passed to newInstance is "CA", and reports the one the user taps. onCreateView builds the list
 * with a leading header row, hands it to StatesAdapter, and wires the search field so each
 * keystroke replaces the adapter's list. A tap in the adapter comes back through
 * onStateListItemClicked, which forwards the State to the public listener field and closes the
 * sheet. The screen height read in onCreateView sizes both the root view and the sheet's peek
 * height.
 */
package ag.app.android.view.Profile.state;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.State;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListWithSearchFieldLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.GenericInterfaces.Loading;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class StateFragment extends BaseSheetFragment implements StatesAdapter.StateListener, Loading {

    private ListWithSearchFieldLayoutBinding binding;
    /**
     * Full list shown on open, with the header row inserted at index 0; the search filter scans
     * this list, not the adapter's current one.
     */
    private ArrayList<State> allStates = new ArrayList<>();

    /**
     * Bundle key for the country code given to newInstance.
     */
    private static final String TAG_COUNTRY_CONTEXT = "CountryContext";
    /**
     * Receives the chosen State; if it stays null, a tap only closes the sheet.
     */
    public StatesAdapter.StateListener listener;
    /**
     * Filled in onCreateView from the window's display, then read for the root height and, once
     * the dialog shows, for the peek height.
     */
    private final DisplayMetrics displayMetrics = new DisplayMetrics();



    /**
     * Both injected fields stay null until onCreateView calls component.inject; context is used
     * for the state search hint.
     */
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Context context;

    private StatesAdapter statesAdapter;

    /**
     * Stores the country code in the arguments; any value other than "CA" (case ignored),
     * including null, yields the US list.
     */
    public static StateFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_COUNTRY_CONTEXT, name);
        StateFragment stateFragment = new StateFragment();
        stateFragment.setArguments(bundle);
        return stateFragment;
    }

    /**
     * Builds a new ArrayList on each call, so callers can insert the header row without touching
     * the source list; e.g. an argument of "ca" matches and gives the province list.
     */
    public ArrayList<State> getAllStates() {
        ArrayList<State> states;
        if(this.getArguments() != null && this.getArguments().getString(TAG_COUNTRY_CONTEXT) != null && this.getArguments().getString(TAG_COUNTRY_CONTEXT).equalsIgnoreCase("CA")) {
            states = new ArrayList<>(State.getListOfCAProvinces());
        } else {
            states = new ArrayList<>(State.getListOfUSStates());
        }

        return states;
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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        // Sizing runs on show, after onCreateView has filled displayMetrics; with the peek height
        // equal to the screen height, the collapsed state opens the sheet at full height.
        dialog.setOnShowListener(dialog12 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog12;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dragging the sheet away hides it; dismiss() then removes the fragment along
                    // with its dialog.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ListWithSearchFieldLayoutBinding.inflate(inflater, container);

        // Injection happens here, before fontProvider is passed to the adapter and before context
        // is used for the hint below.
        View view = binding.getRoot();
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        ((Activity) requireContext()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // Gives the root the full screen height so the list fills the sheet.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));

        binding.searchBarEditText.setHint(Utils.getString(getContext(), R.string.countryPrefix_searchHint));

        allStates = getAllStates();

        // An empty list gets no header, layout manager or adapter.
        if (!Utils.isCollectionEmpty(allStates)) {
            // The "Header" marker is what the adapter and the search filter use to tell this row
            // apart from real entries.
            allStates.add(0, new State("Header", Utils.getString(getContext(), R.string.countryPrefix_alphabetical)));
            binding.countryCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
            this.statesAdapter = new StatesAdapter(allStates, this.fontProvider, this);
            binding.countryCodeList.setAdapter(statesAdapter);

        }

        // When shown as a dialog, the window gets the DialogAnimation enter and exit transitions.
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // The title reads province for "CA" and state otherwise; with no arguments it is left
        // unset.
        if(this.getArguments() != null) {
            if ("CA".equalsIgnoreCase(this.getArguments().getString(TAG_COUNTRY_CONTEXT))) {
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_province));
            } else {
                binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_state));
            }
        }

        binding.searchBarEditText.setHint(Utils.getString(context, R.string.state_searchHint));
        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    String searchString = s.toString();

                    // Input that is empty, whitespace only, or a lone "+" restores the full list
                    // with a fresh header instead of filtering.
                    if (searchString.trim().isEmpty() || searchString.trim().equals("+")) {

                        ArrayList<State> stateList = getAllStates();
                        stateList.add(0, new State("Header", Utils.getString(getContext(), R.string.countryPrefix_alphabetical)));
                        statesAdapter.setStateList(stateList);
                        statesAdapter.notifyDataSetChanged();
                        return;
                    }

                    // Case-insensitive substring match on name or code against the full list; e.g.
                    // typing "ne" keeps every entry whose name or code contains "ne" in any case.
                    ArrayList<State> filterList = new ArrayList<>();
                    if (allStates != null) {
                        for (State state : allStates) {
                            // Entries named "Header" are skipped.
                            if(!state.getName().equals("Header")) {
                                if (state.getName().toLowerCase().contains(searchString.toLowerCase())
                                        || state.getCode().toLowerCase().contains(searchString.toLowerCase())) {
                                    filterList.add(state);
                                }
                            }
                        }
                    }
                    statesAdapter.setStateList(filterList);
                    statesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Closes any open soft keyboard before the fragment goes away.
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onStateListItemClicked(State state) {
        if (listener != null) {
            listener.onStateListItemClicked(state);
        }
        dismiss();
    }
}
