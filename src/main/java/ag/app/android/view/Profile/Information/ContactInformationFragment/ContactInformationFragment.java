/*
 * Shows the signed-in user's contact details: a read-only phone number, a disabled placeholder
 * password and a list of e-mail addresses sorted with primaries first. From here the user can
 * change the password, add or edit an e-mail, or delete the account. onCreateView builds the
 * binding, the ContactInformationPresenter and the other dependencies from the application
 * component, then attaches this fragment to the presenter; onDestroy detaches it. Each onResume
 * refills the phone fields and e-mail rows from preferences and rewires the listeners. E-mail
 * edits open an EmailFragment inside the child container, and deletion goes through a confirmation
 * dialog into the presenter's API client.
 */
package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ContactInformationFragmentLayoutBinding;
import ag.app.android.aeroguest.databinding.PhoneInputBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialAGTextView;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.Components.PhoneInputComponent;
import ag.app.android.view.Components.UnderlinedItem;
import ag.app.android.view.Profile.Email.EmailFragment;
import ag.app.android.view.Profile.Information.YourDetailsView;
import ag.app.android.view.Profile.Information.YourInformationActivity;
import ag.app.android.view.Profile.Information.YourDetailsViewPresenter;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * ContactInformationView is the callback side the presenter is attached to; logOut and showError
 * implement it below.
 */
public class ContactInformationFragment extends BaseFragment implements ContactInformationView, EmailFragment.EmailChangeSuccessListener {

    public ContactInformationFragmentLayoutBinding binding;
    public PhoneInputBinding phoneInputBinding;
    /**
     * The scroll handler in onResume calls this without a null check, so it must be assigned
     * before the user scrolls.
     */
    public NavBar.listener listener;

    /**
     * Each of these injected fields is reassigned by hand in onCreateView, so they hold usable
     * values only after that method has run.
     */
    @Inject
    public Preferences preferences;

    @Inject
    public UserDb userDb;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public ContactInformationPresenter presenter;

    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.contact_information_fragment_layout, container, false);

        // Views are bound by hand; a missing one is reported by its resource name.
        int missingId = R.id.add_email_text;
        TextView addEmailText = ViewBindings.findChildViewById(root, missingId);
        if (addEmailText != null) {
            missingId = R.id.blocking_view;
            // blocking_view, contact_info_frame_layout and divider are only checked for presence
            // and are not passed to the binding; the frame layout is later the container that
            // showEmail replaces into.
            if (ViewBindings.findChildViewById(root, missingId) != null) {
                missingId = R.id.change_password_text;
                TextView changePasswordText = ViewBindings.findChildViewById(root, missingId);
                if (changePasswordText != null) {
                    missingId = R.id.contact_info_frame_layout;
                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                        missingId = R.id.contact_information_description;
                        TextView description = ViewBindings.findChildViewById(root, missingId);
                        if (description != null) {
                            missingId = R.id.contact_information_title;
                            TextView title = ViewBindings.findChildViewById(root, missingId);
                            if (title != null) {
                                missingId = R.id.delete_account_button;
                                AgTextButton deleteAccountButton = ViewBindings.findChildViewById(root, missingId);
                                if (deleteAccountButton != null) {
                                    missingId = R.id.divider;
                                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                                        missingId = R.id.email_addresses_title;
                                        TextView emailAddressesTitle = ViewBindings.findChildViewById(root, missingId);
                                        if (emailAddressesTitle != null) {
                                            missingId = R.id.emails_layout;
                                            LinearLayout emailsLayout = ViewBindings.findChildViewById(root, missingId);
                                            if (emailsLayout != null) {
                                                missingId = R.id.nestedScrollView;
                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, missingId);
                                                if (nestedScrollView != null) {
                                                    missingId = R.id.password_field;
                                                    PasswordField passwordField = ViewBindings.findChildViewById(root, missingId);
                                                    if (passwordField != null) {
                                                        missingId = R.id.phone_and_password_title;
                                                        TextView phoneAndPasswordTitle = ViewBindings.findChildViewById(root, missingId);
                                                        if (phoneAndPasswordTitle != null) {
                                                            missingId = R.id.phone_input;
                                                            PhoneInputComponent phoneInput = ViewBindings.findChildViewById(root, missingId);
                                                            if (phoneInput != null) {
                                                                missingId = R.id.phone_number_label;
                                                                TextView phoneNumberLabel = ViewBindings.findChildViewById(root, missingId);
                                                                if (phoneNumberLabel != null) {
                                                                    // The root must be a ConstraintLayout. The twelve
                                                                    // views found above go to the binding in constructor
                                                                    // order.
                                                                    binding = new ContactInformationFragmentLayoutBinding((ConstraintLayout) root,
                                                                            addEmailText, changePasswordText, description, title,
                                                                            deleteAccountButton, emailAddressesTitle, emailsLayout,
                                                                            nestedScrollView, passwordField, phoneAndPasswordTitle,
                                                                            phoneInput, phoneNumberLabel);
                                                                    // The nested binding is kept separately so onResume
                                                                    // can reach the country-code prefix, the arrow and
                                                                    // the number input directly.
                                                                    phoneInputBinding = phoneInput.getBinding();
                                                                    ConstraintLayout rootView = binding.rootView;

                                                                    // Dependencies are taken by hand from the application component.
                                                                    DaggerIApplicationsComponent.IApplicationsComponentImpl appComponent =
                                                                            ((AeroGuestApplication) getActivity().getApplication()).component;
                                                                    fontProvider = appComponent.fontProvider.get();
                                                                    // The presenter is created here, not injected, and
                                                                    // its four fields are filled before attachView so it
                                                                    // can use them as soon as it has a view.
                                                                    ContactInformationPresenter contactPresenter = new ContactInformationPresenter();
                                                                    contactPresenter.userApi = appComponent.providesUserApiV2Provider.get();
                                                                    contactPresenter.logger = appComponent.providesLoggerProvider.get();
                                                                    contactPresenter.preferences = appComponent.preferences();
                                                                    contactPresenter.context = appComponent.providesContextProvider.get();
                                                                    presenter = contactPresenter;
                                                                    preferences = appComponent.preferences();
                                                                    userDb = appComponent.userDbProvider.get();
                                                                    prominentDisclosureHelper = appComponent.prominentDisclosureHelper();
                                                                    // attachView is paired with detachView in onDestroy.
                                                                    presenter.attachView(this);
                                                                    prominentDisclosureHelper.parent = this;

                                                                    return rootView;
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
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means the presenter drops this fragment as its view
        // while the fragment is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        try {
            // Any non-zero vertical offset hides the nav bar text, and returning to the very top
            // (scrollY 0) shows it again with both flags false.
            binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY != 0)
                    listener.hideText();
                else
                    listener.showText(false, false);

            });

            // The phone is prefilled only when the stored country has at least one calling code.
            // Its first code with prefix fills the prefix label and is stripped from the user's
            // stored number, and a blank remainder leaves the input as it was.
            CountryCode currentCountry = preferences.getCurrentCountryCode();
            if (currentCountry != null && currentCountry.getCallingCodes() != null &&
                    !currentCountry.getCallingCodes().isEmpty()) {
                phoneInputBinding.countryCodePrefix.setText(currentCountry.getFirstCallingCodeWithPrefix());
                String currentPhoneNumber = preferences.getCurrentUser()
                        .getPhoneNumberNoCountryCode(currentCountry.getFirstCallingCodeWithPrefix());
                if (!TextUtils.isBlank(currentPhoneNumber))
                    phoneInputBinding.inputPhoneNumber.setText(currentPhoneNumber);
            }

            // Greying the prefix, arrow and number and making the input neither focusable nor
            // clickable leaves the phone number as display only.
            phoneInputBinding.countryCodePrefix.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
            phoneInputBinding.countryCodeDownwardsArrow.setImageTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_MediumGrey)));
            phoneInputBinding.inputPhoneNumber.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
            phoneInputBinding.inputPhoneNumber.setFocusable(false);
            phoneInputBinding.inputPhoneNumber.setClickable(false);

            // The disabled field only shows a placeholder password.
            binding.passwordField.setPassword("1234567");
            binding.passwordField.disable();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Rebuilds the rows from the user in preferences on every resume, so the list matches what
        // preferences hold at that moment.
        setupEmails();

        // The listeners are reassigned on each resume; setOnClickListener replaces the previous
        // one, so repeated resumes do not stack handlers.
        binding.changePasswordText.setOnClickListener(v -> {
            try {
                // Opens the details screen in change-password mode.
                Intent yourDetailsViewIntent = new Intent(getActivity(), YourInformationActivity.class);
                yourDetailsViewIntent.putExtra(YourDetailsViewPresenter.LAUNCH_PROCESS_KEY,
                        YourDetailsView.PRESSING_CHANGE_PASSWORD_BUTTON);
                startActivity(yourDetailsViewIntent);
                // Focus is cleared after launching so the disabled password field does not keep
                // focus when the user comes back.
                binding.passwordField.clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A null e-mail tells showEmail to open the editor for a new address.
        binding.addEmailText.setOnClickListener(v -> showEmail(null));

        binding.deleteAccountButton.setOnClickListener(v -> {

            // A fresh dialog is built on every tap, with its strings read from resources at that
            // time.
            ConfirmationDialog dialog = new ConfirmationDialog(getActivity());

            String dialogTitle = getString(R.string.common_deleteAccount);
            String dialogBody = getString(R.string.profile_contactInfoDeleteAccountMessage);
            String dialogPositive = getString(R.string.common_confirm);

            dialog.setListener(new ConfirmationDialog.ConfirmationDialogListener() {
                @Override
                public void onActionConfirmed() {
                    // The loader on the delete button stays until showError hides it. The
                    // presenter's logger, API client and preferences are used directly here, and
                    // the current user's id picks the profile to delete.
                    binding.deleteAccountButton.showLoading();
                    ContactInformationPresenter contactPresenter = presenter;
                    contactPresenter.logger.withMetricI(new ConfirmDeleteAccountMetric(contactPresenter));
                    contactPresenter.userApi.deleteProfileById(contactPresenter.preferences.getCurrentUser().getUserId())
                            .enqueue(new DeleteAccountCallback(contactPresenter));
                    contactPresenter.logger.withMetricI(new TapDeleteAccountMetric(contactPresenter));
                }
            });

            dialog.show(dialogTitle, dialogBody, dialogPositive);

        });

        // super.onResume runs only after all listeners and fields are in place.
        super.onResume();
        // Profile uses the enum's label field while the sub-feature uses name(), so the two
        // context strings come from different sources.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ContactInformation.name());

        // Cleared again at the very end, after super.onResume, so the password field is left
        // without focus.
        binding.passwordField.clearFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fonts are applied here because binding and fontProvider are already set by onCreateView,
        // which runs before this callback.
        super.onViewCreated(view, savedInstanceState);

        fontProvider.setFont(binding.addEmailText, "Poppins-Bold");
        fontProvider.setFont(binding.changePasswordText, "Poppins-Bold");
        fontProvider.setFont(binding.contactInformationTitle, "Poppins-Bold");
        fontProvider.setFont(binding.contactInformationDescription, "Poppins-Regular");
        fontProvider.setFont(binding.phoneNumberLabel, "Poppins-Regular");
        fontProvider.setFont(binding.emailAddressesTitle, "Poppins-Bold");
        fontProvider.setFont(binding.phoneAndPasswordTitle, "Poppins-Bold");

    }

    /**
     * May run many times; removeAllViews first keeps the rows from piling up across resumes.
     */
    public void setupEmails() {
        User currentUser = preferences.getCurrentUser();
        binding.emailsLayout.removeAllViews();
        List<Email> emails = currentUser.getEmails();

        // When there are no e-mails, only the header text changes, to the add-email prompt.
        if (Utils.isCollectionEmpty(emails)) {
            binding.addEmailText.setText(Utils.getString(getContext(), R.string.profile_addEmail));
            UnderlinedItem addEmailItem = new UnderlinedItem(getContext());
            addEmailItem.setLabel(Utils.getString(getContext(), R.string.profile_addEmail));
            addEmailItem.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
            addEmailItem.setOnClickListener(v -> {
                showEmail(null);
            });
        } else {
            binding.addEmailText.setText(Utils.getString(getContext(), R.string.profile_addAnotherEmail));

            //Sort by primary descending
            Collections.sort(emails, (e1, e2) -> Boolean.compare(e2.getPrimary(), e1.getPrimary()));

            // Each address becomes one tappable row with an arrow, added to emailsLayout in sorted
            // order.
            for (Email email : emails) {
                MaterialAGTextView textView = new MaterialAGTextView(getContext());

                textView.setText(email.getEmail());

                // A primary, approved address is marked primary, and any unapproved address is
                // marked unconfirmed whether or not it is primary. An approved non-primary address
                // gets no hint.
                if (email.getPrimary() && email.getApproved()) {
                    String emailHint = String.format("%s (%s)",
                            getString(R.string.common_emailAddress),
                            getString(R.string.common_primary));
                    textView.setHint(emailHint);
                } else if (!email.getApproved()) {
                    String emailHint = String.format("%s (%s)",
                            getString(R.string.common_emailAddress),
                            getString(R.string.profile_emailUnconfirmed));
                    textView.setHint(emailHint);
                }

                textView.setArrowVisible();
                textView.setFonts();
                textView.setMargins(16, 16, 8, 0);
                textView.setPadding(0, 8, 0, Utils.convertDpToPixel(8, getContext()));

                // Each lambda captures its own email, so tapping a row opens the editor for that
                // address.
                textView.setOnClickListener(v -> showEmail(email));
                binding.emailsLayout.addView(textView);
            }
        }
    }

    public void showEmail(Email emailItem) {
        try {
            // The host activity is used as the nav bar listener. A failed cast or call is only
            // printed, and the e-mail screen still opens.
            NavBar.listener currentNavbarListener = (NavBar.listener) getActivity();
            currentNavbarListener.showText(false, false);
            currentNavbarListener.setNavbarTitleBody(Utils.getString(getContext(), R.string.common_emailAddress));
        } catch (Exception e) {
            e.printStackTrace();
        }

        EmailFragment emailFragment;

        // For an existing address the id goes into the arguments under EmailIdKey, and the object
        // is stored in userDb under "EMAIL" plus that id. For a new address the key is present but
        // its value is null.
        if (emailItem != null) {
            Bundle emailIdBundle = new Bundle();
            emailIdBundle.putString("EmailIdKey", emailItem.getId());
            emailFragment = new EmailFragment();
            emailFragment.setArguments(emailIdBundle);

            userDb.db.putData("EMAIL" + emailItem.getId(), emailItem);

        } else {
            Bundle emailIdBundle = new Bundle();
            emailIdBundle.putString("EmailIdKey", null);
            emailFragment = new EmailFragment();
            emailFragment.setArguments(emailIdBundle);
        }

        // The listener is set on the instance rather than through the arguments bundle, so it is
        // not part of the saved arguments.
        emailFragment.listener = this;

        // The editor replaces the content of contact_info_frame_layout in this fragment's child
        // manager. The back-stack entry lets Back pop it with the reverse slide, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                        R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.contact_info_frame_layout, emailFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void logOut() {
        try {
            // The current activity is finished and LoginActivity starts with NEW_TASK and
            // CLEAR_TASK, which clears the existing task. Any failure, such as a detached
            // fragment, is only printed.
            Intent myIntent = new Intent(getActivity(), LoginActivity.class);
            getActivity().finish();
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Besides showing the message, this hides the delete button's loader, the counterpart of
        // showLoading in onActionConfirmed.
        Utils.showErrorSnackbar(getContext(), errorMessage);
        binding.deleteAccountButton.hideLoading();
    }
}
