/*
 * Screen for adding a new email address or editing a stored one, with the mode set by whether the
 * email id in the arguments resolves to a stored Email. onCreateView builds the view binding after
 * checking that every required child view exists, and wires an EmailPresenter from the application
 * component. onViewCreated then gives the presenter the current user and email, sets fonts,
 * attaches the delete, resend and save handlers and sets the starting state for the mode. Requests
 * go through the presenter, whose callbacks report back through showError, showSuccess and
 * emailDeleted. onDestroy detaches the presenter and may ask the listener to refresh its email
 * list.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.EmailAddFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class EmailFragment extends BaseFragment implements EmailView {

    /**
     * Set only in onCreateView, so no view access can happen before that call.
     */
    public EmailAddFragmentBinding binding;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public EmailPresenter presenter;

    @Inject
    public Preferences preferences;

    @Inject
    public UserDb userDb;

    /**
     * Assigned from outside. When non-null it must be a ContactInformationFragment, because
     * emailDeleted and onDestroy cast it.
     */
    public EmailChangeSuccessListener listener;

    /**
     * Reads the database on every call and returns null with no arguments or on any lookup error.
     * The key is "EMAIL" plus the id, so id "42" reads "EMAIL42".
     */
    public Email getEmail() {
        Email email = null;
        if (getArguments() != null) {
            String emailId = getArguments().getString("EmailIdKey");
            try {
                email = (Email) userDb.db.getData("EMAIL" + emailId, Email.class);
            } catch (Exception e) {
                // An unreadable stored email is treated as missing
            }
        }
        return email;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.email_add_fragment, container, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.blocking_view;
        View blockingView = ViewBindings.findChildViewById(root, R.id.blocking_view);
        if (blockingView != null) {
            missingId = R.id.contact_information_description;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(root, R.id.contact_information_description);
            if (descriptionView != null) {
                missingId = R.id.contact_information_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.contact_information_title);
                if (titleView != null) {
                    missingId = R.id.delete_email_address;
                    AgTextButton deleteButton = (AgTextButton) ViewBindings.findChildViewById(root, R.id.delete_email_address);
                    if (deleteButton != null) {
                        missingId = R.id.delete_email_layout;
                        LinearLayout deleteLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.delete_email_layout);
                        if (deleteLayout != null) {
                            missingId = R.id.email_add_primary_switch;
                            SwitchCompat primarySwitch = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.email_add_primary_switch);
                            if (primarySwitch != null) {
                                missingId = R.id.email_address_field;
                                MaterialEditText addressField = (MaterialEditText) ViewBindings.findChildViewById(root, R.id.email_address_field);
                                if (addressField != null) {
                                    missingId = R.id.primary_email_description_text;
                                    TextView primaryDescriptionView = (TextView) ViewBindings.findChildViewById(root, R.id.primary_email_description_text);
                                    if (primaryDescriptionView != null) {
                                        missingId = R.id.resend_confirmation_button;
                                        AgTextButton resendButton = (AgTextButton) ViewBindings.findChildViewById(root, R.id.resend_confirmation_button);
                                        if (resendButton != null) {
                                            missingId = R.id.resend_confirmation_layout;
                                            LinearLayout resendLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.resend_confirmation_layout);
                                            if (resendLayout != null) {
                                                missingId = R.id.save_button;
                                                AgButton saveButton = (AgButton) ViewBindings.findChildViewById(root, R.id.save_button);
                                                if (saveButton != null) {
                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                    // The binding keeps all eleven child views, so each
                                                    // one checked above must stay in the layout.
                                                    binding = new EmailAddFragmentBinding(rootLayout, blockingView, descriptionView, titleView,
                                                            deleteButton, deleteLayout, primarySwitch, addressField, primaryDescriptionView,
                                                            resendButton, resendLayout, saveButton);

                                                    // The fields carry @Inject but are filled here by
                                                    // hand from the application component. The presenter
                                                    // gets only preferences, the user API and a context,
                                                    // and its user and email are set later in
                                                    // onViewCreated.
                                                    AeroGuestApplication app = (AeroGuestApplication) getActivity().getApplication();
                                                    DaggerIApplicationsComponent.IApplicationsComponentImpl component = app.component;
                                                    fontProvider = component.fontProvider.get();
                                                    EmailPresenter emailPresenter = new EmailPresenter();
                                                    emailPresenter.preferences = component.preferences();
                                                    emailPresenter.v2UserApi = component.providesUserApiV2Provider.get();
                                                    emailPresenter.context = component.providesContextProvider.get();
                                                    presenter = emailPresenter;
                                                    userDb = component.userDbProvider.get();
                                                    preferences = component.preferences();
                                                    EmailView view = this;
                                                    // Attaching here lets the presenter's isViewAttached
                                                    // checks pass, so its callbacks can reach this
                                                    // fragment.
                                                    presenter.attachView(view);

                                                    return rootLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first required view missing in lookup order, for example
        // save_button when only the save button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Detached first, so a callback that arrives later finds no view to update.
        presenter.detachView();
        Utils.hideKeyboard(getActivity());
        // The listener refreshes its email list only if the presenter recorded a change during
        // this screen's life.
        if (listener != null && presenter.changesHasOccurred) {
            ((ContactInformationFragment) listener).setupEmails();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Email email = getEmail();
        // Every click handler reads presenter.user and presenter.email, so both must be set before
        // the buttons are wired below.
        presenter.user = presenter.preferences.getCurrentUser();
        presenter.email = email;

        fontProvider.setFont(binding.contactInformationTitle, "Poppins-Bold");
        fontProvider.setFont(binding.contactInformationDescription, "Poppins-Regular");
        fontProvider.setFont(binding.primaryEmailDescriptionText, "Poppins-Regular");

        // All three handlers use classId 0, the branch that casts to EmailFragment.
        binding.deleteEmailAddress.setOnClickListener(new EmailFragment$$ExternalSyntheticLambda0(this, 0));

        binding.resendConfirmationButton.setOnClickListener(new EmailFragment$$ExternalSyntheticLambda1(this, 0));

        binding.saveButton.setOnClickListener(new EmailFragment$$ExternalSyntheticLambda2(this, 0));
        binding.emailAddressField.setEditTextType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // getEmail reads the database again here instead of reusing the email loaded above.
        if (getEmail() != null) {
            binding.blockingView.setVisibility(View.VISIBLE);
            if (presenter.email != null) {
                if (!presenter.email.getApproved()) {
                    // The hint is the address label directly followed by the unconfirmed label in
                    // parentheses, with no space between them.
                    binding.emailAddressField.setHint(String.format("%s(%s)", getString(R.string.common_emailAddress), getString(R.string.profile_emailUnconfirmed)));
                }
                if (presenter.email.getEmail() != null) {
                    binding.emailAddressField.setText(presenter.email.getEmail());
                }
                // The switch starts at the stored primary flag, and the save handler writes its
                // state back before deciding whether to send a request.
                binding.emailAddPrimarySwitch.setChecked(presenter.email.getPrimary());

                if (!presenter.email.getApproved()) {
                    binding.resendConfirmationLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.blockingView.setVisibility(View.GONE);
            binding.deleteEmailLayout.setVisibility(View.GONE);

            User user = preferences.getCurrentUser();
            // When the user has no addresses yet, the new one is forced to be primary and the
            // switch is locked on.
            if (user != null && Utils.isCollectionEmpty(user.getEmails())) {
                binding.emailAddPrimarySwitch.setChecked(true);
                binding.emailAddPrimarySwitch.setFocusable(false);
                binding.emailAddPrimarySwitch.setClickable(false);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Any of the three buttons may have a request pending, so every spinner is cleared
        // whichever request failed.
        super.showError(errorMessage);
        binding.deleteEmailAddress.hideLoading();
        binding.resendConfirmationButton.hideLoading();
        hideLoading();
    }

    @Override
    public void showSuccess(String successMessage) {
        super.showSuccess(successMessage);
        binding.deleteEmailAddress.hideLoading();
        binding.resendConfirmationButton.hideLoading();
        hideLoading();
    }

    @Override
    public void emailDeleted(String email) {
        if (listener != null) {
            ContactInformationFragment fragment = (ContactInformationFragment) listener;
            fragment.showSuccess(Utils.getString(fragment.getContext(), R.string.profile_email_deleted, email));
            fragment.setupEmails();
            fragment.getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void hideLoading() {
        // Affects only the save button; the delete and resend spinners are cleared in showError
        // and showSuccess.
        binding.saveButton.hideLoading();
    }

    @Override
    public void showLoading() {
        binding.saveButton.showLoading();

    }

    /**
     * Declares no methods; callers rely on the listener being a ContactInformationFragment
     * instead.
     */
    public interface EmailChangeSuccessListener {
    }
}
