/*
 * Shows and edits the user's postal address on the profile screen. onViewCreated fills the fields
 * from the stored user's address, then wires the save button and the country and state pickers.
 * The pickers report back through onCountryCodeListItemClicked and onStateListItemClicked, which
 * keep the state code and the country context that later steps read. getUser builds a new Address
 * from the current field text and the kept state code and sets it on the stored user, and
 * hasChanges compares that result with the stored address. The hosting screen is reached through
 * listener, both for scroll-driven title changes and for saving.
 */
package ag.app.android.view.Profile.Information.AddressInformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent.IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.State;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AddressInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.Information.UserUpdatedListener;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Profile.state.StatesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddressInformationFragment extends BaseFragment implements UserUpdatedListener,
                                                                        CountryCodeAdapter.CountryCodeListener,
                                                                        StatesAdapter.StateListener {
    /**
     * Host callbacks, set by the activity when it creates this fragment. Every use checks it for
     * null first, so a fragment without a host neither saves nor changes the title.
     */
    public NavBar.listener listener;
    /**
     * Alpha-2 code of the country picked in the list or of the stored address. onCountryCodeListItemClicked
     * and setupState set it, and the state picker does nothing while it is null or empty.
     */
    public String countryContext;
    /**
     * Selected state code, not its display name. It stays null until a state is picked or read
     * from the stored address, and while it is null getUser leaves the new address's state unset.
     */
    public String state;

    public AddressInformationFragmentBinding binding;

    @Inject
    public Preferences preferences;

    @Inject
    public FontProvider fontProvider;

    @Override
    public void onResume() {
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AddressInformation.name());
        super.onResume();
    }

    @Override
    public void stopLoading() {
        binding.saveButton.hideLoading();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = AddressInformationFragmentBinding.inflate(inflater, container, false);

        // Dependency injection
        IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        // Dependencies are pulled from the application component by hand, and both must be set
        // before onViewCreated uses them.
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fontProvider.setFont(binding.addressInformationTitle, "Poppins-Bold");
        fontProvider.setFont(binding.addressInformationDescription, "Poppins-Regular");

        // An exception anywhere in this block is printed, and the later steps inside it, including
        // the scroll listener, are skipped; the save and picker handlers below are still attached.
        try {
            User currentUser = preferences.getCurrentUser();
            Address currentAddress = currentUser.getAddress();

            if (currentAddress != null) {
                // We will simply add in every existing field
                if (!TextUtils.isBlank(currentAddress.getStreetName()))
                    binding.streetField.setText(currentAddress.getStreetName());
                if (!TextUtils.isBlank(currentAddress.getStreetNumber()))
                    binding.streetNumberField.setText(currentAddress.getStreetNumber());
                if (!TextUtils.isBlank(currentAddress.getCity()))
                    binding.cityField.setText(currentAddress.getCity());
                if (!TextUtils.isBlank(currentAddress.getPostcode()))
                    binding.zipCodeField.setText(currentAddress.getPostcode());
                // State setup runs only when a country is stored, since the state list depends on
                // that country's alpha-2 code.
                if (!TextUtils.isBlank(currentAddress.getCountry())) {
                    binding.countryField.setText(currentAddress.getCountry());
                    // We setup the state if possible
                    setupState(currentAddress);
                }
            }

            binding.streetField.setImeOption(EditorInfo.IME_ACTION_NEXT);
            binding.zipCodeField.setImeOption(EditorInfo.IME_ACTION_NEXT);
            binding.cityField.setImeOption(EditorInfo.IME_ACTION_DONE);

            binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (listener == null) {
                    return;
                }

                // For example, scrollY 21 calls showText(true, false), showing the title and
                // hiding the body; scrollY 20 or less calls showText(false, true).
                boolean titleVisible = scrollY > 20;
                listener.showText(titleVisible, !titleVisible);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.saveButton.setOnClickListener(v -> {
            // Hand the edited user over to be saved
            if (listener != null) {
                // getUser rebuilds the address from the field text at click time, so the saved
                // user carries the edits currently on screen.
                listener.saveUser(getUser());
            }
        });

        // Set up the clickable views for state and country
        binding.countryClickableView.setOnClickListener(countryView -> {
            // Show the adapter
            CountryCodeFragment countryCodeFragment = CountryCodeFragment.newInstance("Country", binding.countryField.getText());
            // The choice comes back through onCountryCodeListItemClicked. The sheet lives in this
            // fragment's child fragment manager, which the activity's back handling checks before
            // anything else.
            countryCodeFragment.listener = AddressInformationFragment.this;
            FragmentUtils.showBottomSheetFragment(countryCodeFragment, getChildFragmentManager());
        });

        binding.stateClickableView.setOnClickListener(stateView -> {
            // States are specific to a country, so the picker stays closed until a country code is
            // known.
            if (countryContext == null || countryContext.isEmpty()) {
                return;
            }

            StateFragment stateFragment = StateFragment.newInstance(countryContext);
            stateFragment.listener = AddressInformationFragment.this;
            FragmentUtils.showBottomSheetFragment(stateFragment, getChildFragmentManager());
        });
    }

    @Override
    public User getUser() {
        // The stored user's address is replaced as a whole. Every field is written from its
        // current text, blank or not, and the state is set only when a code is held.
        User user = preferences.getCurrentUser();
        Address address = new Address();
        address.setStreetName(binding.streetField.getText());
        address.setCity(binding.cityField.getText());
        address.setStreetNumber(binding.streetNumberField.getText());
        address.setPostcode(binding.zipCodeField.getText());
        address.setCountry(binding.countryField.getText());

        if (state != null) {
            address.setState(state);
        }

        user.setAddress(address);
        return user;
    }

    @Override
    public boolean hasChanges() {
        // A stored user without an address is compared against an empty Address, so the result
        // depends on how Address.equals weighs empty fields against the field text.
        Address currentAddress = preferences.getCurrentUser().getAddress();

        if (currentAddress == null) {
            currentAddress = new Address();
        }

        // getUser reads the stored user again and sets the built address on it before this
        // comparison.
        Address newAddress = getUser().getAddress();
        return !currentAddress.equals(newAddress);
    }

    @Override
    public void onCountryCodeListItemClicked(CountryCode countryCode) {
        // In here we can do 2 things
        // 1. Fill the country field
        // 2. Fill the state field if required
        // Is the state required for this specific country?

        // We will reset the data from the state always
        binding.stateField.setText("");
        // Clearing both the shown state and the code keeps a state chosen for the previous country
        // from being saved with the new one.
        state = null;

        binding.countryField.setText(countryCode.getName());
        countryContext = countryCode.getAlpha2Code();

        // A code for which the helper returns true shows the state container; any other code hides
        // it. Either way, the earlier state was already cleared above.
        if (Utils.countryHasStatesAccordingToApexx(countryCode.getAlpha2Code())) {
            binding.stateFieldContainer.setVisibility(View.VISIBLE);
        } else {
            binding.stateFieldContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateListItemClicked(State s) {
        binding.stateField.setText(s.getName());
        // The field shows the state's name, while the code is what getUser saves.
        state = s.Code;
    }

    public void setupState(Address currentAddress) {
        // The stored address holds a country name, so it is looked up in the list of all country
        // codes to get the alpha-2 code that the states check and the state picker use.
        String userCountry = User.getCountryCodeFromCountry(preferences.getAllCountryCode(), currentAddress.getCountry()).getAlpha2Code();

        // For a country without states, countryContext and state keep their values and the
        // container's visibility is left unchanged.
        if (Utils.countryHasStatesAccordingToApexx(userCountry)) {
            binding.stateFieldContainer.setVisibility(View.VISIBLE);
            countryContext = userCountry;

            if (!TextUtils.isBlank(currentAddress.getState())) {
                // The stored state is a code. doCodeParse, given the country text, produces the
                // text shown, while the raw code is kept in state, so saving without touching the
                // picker writes it back unchanged.
                binding.stateField.setText(
                    State.doCodeParse(currentAddress.getCountry(), currentAddress.getState())
                );
                state = currentAddress.getState();
            }
        }
    }
}
