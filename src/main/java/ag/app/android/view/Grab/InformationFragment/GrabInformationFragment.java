/*
 * Builds the screen where the user reviews and saves their first name, last name and email,
 * prefilled from the stored current user, with the phone number shown as text. When the view is
 * created, dependencies are pulled from the application component and a presenter is built and
 * attached to this view. Saving copies the non-blank fields into the stored user, shows loading on
 * the button and hands the user to the presenter. The presenter reports back through
 * onProfileUpdated, showError or showEmailAdded, and a successful update goes on to the
 * InformationUpdatedListener. When the user already has emails, they are listed instead of the
 * email input.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabInformationFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The Fragment that lets the user enter and save their name and email address.
 */

public class GrabInformationFragment extends BaseFragment implements GrabInformationView {
    @Inject public GrabInformationPresenter presenter;

    @Inject public Preferences preferences;

    @Inject public AGLogger logger;

    @Inject public FontProvider fontProvider;

    public GrabInformationFragmentLayoutBinding binding;

    /**
     * Must be set by the host before a save completes, because onProfileUpdated calls it without a
     * null check.
     */
    public InformationUpdatedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GrabInformationFragmentLayoutBinding.inflate(inflater, container, false);

        // Fields are filled from the application component instead of injecting this fragment. The
        // presenter is built by hand, and its userApi and context are set before attachView, so
        // updateUser finds them in place.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();
        presenter = new GrabInformationPresenter();
        presenter.userApi = component.providesUserApiV2Provider.get();
        presenter.context = component.providesContextProvider.get();
        logger = component.providesLoggerProvider.get();

        presenter.attachView(this);

        fontProvider.setFont(binding.headerText, "Poppins-Medium");
        fontProvider.setFont(binding.informationTitle, "Poppins-Bold");
        fontProvider.setFont(binding.phoneNumberLabel, "Poppins-Regular");
        fontProvider.setFont(binding.phoneNumberTextView, "Poppins-Regular");

        User user = preferences.getCurrentUser();

        // The button colour comes from the "HotelColorKey" argument, parsed as a colour string
        // such as "#FF0000". With no arguments or no such key it falls back to the dark purple
        // resource.
        int hotelColorInt = getArguments() != null && getArguments().getString("HotelColorKey") != null
                ? Color.parseColor(getArguments().getString("HotelColorKey"))
                : Utils.getColor(getContext(), R.color.AG_DarkPurple);

        binding.addInformationButton.setOnClickListener(v -> saveUserInformation());

        // Tapping the top layout outside the fields dismisses the keyboard.
        binding.topLayout.setOnClickListener(v -> Utils.hideKeyboard(getActivity()));

        try {
            binding.addInformationButton.setBackgroundColor(hotelColorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (user != null) {
            if (user.getFirstName() != null)
                binding.firstNameField.setText(user.getFirstName());

            if (user.getLastName() != null)
                binding.lastNameField.setText(user.getLastName());

            binding.phoneNumberTextView.setText(user.getPhoneNumber());

            if (!Utils.isCollectionEmpty(user.getEmails())) {
                // sort emails so the primary one is first
                Collections.sort(user.getEmails(), (email, other) -> Boolean.compare(other.getPrimary(), email.getPrimary()));

                // With existing emails the free-text email field is hidden and the list is shown
                // instead. Otherwise the field is shown with the email input type.
                binding.emailField.setVisibility(View.GONE);
                binding.emailsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

                EmailAdapter emailAdapter = new EmailAdapter(user.getEmails(), getContext(), fontProvider);

                binding.emailsRecyclerview.setAdapter(emailAdapter);
            } else {
                binding.emailField.setVisibility(View.VISIBLE);
                binding.emailField.setEditTextType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }

        }

        return binding.getRoot();
    }

    /**
     * Saves the data that has been entered by the user.
     */
    private void saveUserInformation() {
        try {
            // The stored user is read fresh on each save. If it is null, the first setter reached
            // throws, and the catch below prints the exception and swallows it.
            User user = preferences.getCurrentUser();

            // Blank name fields keep the stored names instead of clearing them.
            if (!TextUtils.isBlank(binding.firstNameField.getText()))
                user.setFirstName(binding.firstNameField.getText());

            if (!TextUtils.isBlank(binding.lastNameField.getText()))
                user.setLastName(binding.lastNameField.getText());

            if (binding.emailField.hasEmptyContent() || android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailField.getText().trim()).matches()) {
                user.setEmail(binding.emailField.getText().trim());

                showLoading();

                presenter.updateUser(user);

                // Counts one metric per save that is sent, before the result is known.
                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("GrabDidEnterAndSaveUserInformation", 1);
                }});
            } else {
                // An invalid address marks the field in error and re-enables the button, and no
                // request is sent.
                binding.emailField.showError(null);
                binding.addInformationButton.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user's information was successfully added/updated.
     * @param user The resulting user.
     */
    @Override
    public void onProfileUpdated(User user) {
        // A null user is ignored. Loading is not hidden on this path.
        if (user != null)
            listener.onInformationAdded(user);
    }

    /**
     * Hides the loading state and shows the given error.
     * @param error The error.
     */
    @Override
    public void showError(String error) {
        // Loading is hidden first so the button is usable again after a failed request.
        hideLoading();

        super.showError(error);
    }

    @Override
    public void hideLoading() {
        binding.addInformationButton.hideLoading();
    }

    @Override
    public void showLoading() {
        binding.addInformationButton.showLoading();
    }

    /**
     * Shows a success message for the added email address.
     * @param emailAdded The new email address.
     */
    @Override
    public void showEmailAdded(String emailAdded) {
        showSnackbar(getString(R.string.profile_addEmailSuccess, emailAdded), "SuccessSnackBar");
    }

    /**
     * A subscriber should implement this interface if they wish to be notified when the user's information is added.
     */
    public interface InformationUpdatedListener {
        /**
         * This method is called when the user has successfully updated their information.
         * @param user The updated User.
         */
        void onInformationAdded(User user);
    }
}
