/*
 * Runs the last step of a sign-up. It collects phone number, first name and password through the
 * SignUpFieldsComponent and hands them to CreateUserPresenter for validation. It then stacks a
 * ConfirmationCodeFragment in the child container terms_frame_layout and, once the code is
 * confirmed, creates the user from the field values, the argument bundle and the terms and privacy
 * versions held by FinishAccountPresenter. onCreateView must run first, because it sets the
 * binding and the presenters that every callback reads and attaches both presenters to this
 * fragment. The same child container also hosts FullTermsFragment and, through
 * confirm_phone_container, EnableNotificationsFragment.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.IApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FinishAccountFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.TermsOfService.FullTermsFragment;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;
import ag.app.android.view.UserManagement.SignUp.CreateUserPresenter;
import ag.app.android.view.UserManagement.SignUp.CreateUserView;
import ag.app.android.view.UserManagement.SignUp.EnableNotificationsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

/**
 * Acts as the view for both presenters and as the listener for the sign-up fields, the code-entry
 * fragment and the phone field, so results from all of them come back to these methods.
 */
public class FinishAccountFragment extends BaseFragment implements FinishAccountView, SignUpFieldsComponent.TermsListener, ConfirmationCodeFragment.ConfirmationCodeListener, CreateUserView, PhoneNumberField.PhoneNumberFocusListener {

    /**
     * onCreateView reassigns each of these presenter and helper fields from the application
     * component, so they hold usable values only after it has run.
     */
    @Inject
    public FinishAccountPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    /**
     * Set in onCreateView; nearly every method below reads it, so they all rely on the view having
     * been created.
     */
    public FinishAccountFragmentLayoutBinding binding;
    @Inject
    public CreateUserPresenter createUserPresenter;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the root is returned from this method and the fragment
        // framework adds it to the container.
        binding = FinishAccountFragmentLayoutBinding.inflate(inflator, container, false);
        IApplicationsComponent component = ((AeroGuestApplication) getActivity().getApplication()).component;
        createUserPresenter = component.createUserPresenter();
        fontProvider = component.fontProvider();

        presenter = component.finishAccountPresenter();
        preferences = component.preferences();
        // Both presenters are attached before the click listener and the terms requests below, so
        // any result they report reaches this fragment.
        presenter.attachView(this);
        createUserPresenter.attachView(this);

        fontProvider.setFont(binding.finishAccountHeaderText, "Poppins-Bold");
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");

        // On tap the loading state is shown before validation, the whole argument bundle is handed
        // over as gift owner, and the phone is passed in E.164 form with null for the third value.
        binding.signUpFields.setOnButtonClickListener(v -> {
            showLoading();
            createUserPresenter.setGiftowner(getArguments());
            createUserPresenter.validateInformation(binding.signUpFields.getPhoneNumberField().getE164PhoneNumber(), binding.signUpFields.getFirstName(), null, binding.signUpFields.getPassword(), binding.signUpFields.getPasswordConfirmation());
            createUserPresenter.sendAnalyticsEvents();
        });
        binding.signUpFields.setOnTermsListener(this);
        // The sign-up button starts disabled; nothing in this file enables it again.
        binding.signUpFields.binding.signUpButton.setEnabled(false);
        // Registers this fragment to receive focusNumberResult from the phone field.
        binding.signUpFields.getPhoneNumberField().phoneNumberFocusListener = this;
        binding.signUpFields.getPhoneNumberField().setFragmentManager(getChildFragmentManager());

        // The header text is replaced only when a FirstNameKey argument exists; otherwise the
        // layout's own text stays.
        if (getFirstName() != null) {
            String welcome = getString(R.string.signUp_welcome, getFirstName());
            String description = getString(R.string.finishAccount_title);
            // Joins the welcome line and the title with a newline, so the header shows on two
            // lines.
            String welcomeText = String.format("%s\n%s", welcome, description);
            binding.finishAccountHeaderText.setText(welcomeText);
        }

        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Verification.name());
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> requireActivity().onBackPressed());

        // Setup scroll listener
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The adjustment runs only while the keyboard is closed and the phone input has focus;
            // every other scroll passes through untouched.
            if (Utils.isKeyboardOpen(requireActivity()) || !binding.signUpFields.getPhoneNumberField().etIntlPhoneNumber.hasFocus()) {
                return;
            }

            // Get the phone number field's position in the scroll view
            int[] phoneNumberLocation = new int[2];
            int[] scrollViewLocation = new int[2];
            binding.signUpFields.getPhoneNumberField().getLocationOnScreen(phoneNumberLocation);
            binding.nestedScrollView.getLocationOnScreen(scrollViewLocation);
            // Both positions are screen coordinates, so the difference is the field's distance
            // below the top of the visible scroll area.
            int scrollViewRelativeY = phoneNumberLocation[1] - scrollViewLocation[1];

            // Get the height of the ScrollView
            int scrollViewHeight = binding.nestedScrollView.getHeight();
            // The field is kept at least 30% of the visible height below the top; a 1000 px view
            // gives a threshold of 300.
            int threshold = (int) (scrollViewHeight * 0.3);

            // Check if the phone number field has reached the threshold
            if (scrollViewRelativeY <= threshold) {
                // Calculate the amount to scroll
                int scrollAmount = scrollY + scrollViewRelativeY - threshold;

                // Apply the scroll
                binding.nestedScrollView.smoothScrollTo(0, scrollAmount);
            }
        });

        // Requested at creation, before the user can reach confirmation; showConfirmPhoneNumber
        // and codeConfirmed later read the versions through getPrivacyVersion and getTermsVersion.
        presenter.getTermsAndConditions();
        presenter.getLatestPrivacyPolicy();
        return binding.getRoot();
    }

    /**
     * Acts only on the result "Unavailable" and only while attached; it shows an error dialog
     * whose confirm button opens LoginActivity, then stops the field's loading state.
     */
    @Override
    public void focusNumberResult(String result) {
        // The number is already used by a social sign up in a temp user, inform the user
        if (result.equals("Unavailable") && isAdded()) {
            Context context = this.getContext();
            // The message is filled with the current phone number and the literal "Facebook".
            String description = Utils.getString(this.getContext(), R.string.signUp_tempAccountAlreadyCreated, binding.signUpFields.getPhoneNumber(), "Facebook");
            ConfirmationDialog.Builder facebookConfirmationDialog = new ConfirmationDialog.Builder(this.getContext(), fontProvider);
            facebookConfirmationDialog.title = Utils.getString(this.getContext(), R.string.common_error);
            facebookConfirmationDialog.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark);
            facebookConfirmationDialog.infoText = description;
            facebookConfirmationDialog.confirmationText = Utils.getString(this.getContext(), R.string.signup_goToLogin);
            facebookConfirmationDialog.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
                @Override
                public void onActionConfirmed() {
                    // Uses the context captured when the dialog was built rather than asking the
                    // fragment again at tap time.
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            };
            facebookConfirmationDialog.show();
            binding.signUpFields.showLoading(false);
        }
    }

    @Override
    public void OnCodeInput(String code) {
        // Forwards the typed code together with the phone in E.164 form.
        presenter.ConfirmPhoneNumber(code, binding.signUpFields.getPhoneNumberField().getE164PhoneNumber());
    }

    @Override
    public void SendNewCode() {
        // Passes the field's getPhoneNumber value, not the E.164 form used for confirmation.
        presenter.SendConfirmationCode(binding.signUpFields.getPhoneNumber());
    }

    @Override
    public void codeConfirmed() {
        // Each value read from the arguments becomes null when the fragment has no arguments, and
        // the password is trimmed exactly as in showConfirmPhoneNumber.
        hideLoading();
        // Phone has been confirmed, send the user sign up info
        createUserPresenter.createUser(binding.signUpFields.getPhoneNumber(),
                binding.signUpFields.getPassword().trim(),
                getFirstName(),
                getArguments() != null ? getArguments().getString("LastNameKey") : null,
                getArguments() != null ? getArguments().getString("EmailKey") : null,
                binding.signUpFields.getCountryCode(),
                presenter.getPrivacyVersion(),
                presenter.getTermsVersion(),
                getArguments() != null ? getArguments().getString("ImageKey") : null,
                getArguments() != null ? getArguments().getString("LinkedInKey") : null,
                getArguments() != null ? getArguments().getString("FacebookKey") : null);
    }

    @Override
    public void confirmationFailed() {
        // A late callback after detaching is dropped, because the dialog and the child manager
        // both need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // This container can also hold a FullTermsFragment, so the cast below can fail; the catch
        // logs that failure and the error dialog is still shown.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);

        if (fragment != null) {
            try {
                ((ConfirmationCodeFragment) fragment).hideLoading();
                // The cast also throws when the activity does not implement BackButtonListener,
                // which the same catch handles.
                ConfirmationCodeFragment.BackButtonListener backButtonListener = (ConfirmationCodeFragment.BackButtonListener) getActivity();
                if (backButtonListener != null) {
                    backButtonListener.setBackButtonEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The code wasn't right, ask the user to try again
        ConfirmationDialog.Builder confirmationCodeDialog = new ConfirmationDialog.Builder(this.getContext(), fontProvider);
        confirmationCodeDialog.image = Utils.getDrawable(this.getContext(), R.drawable.ic_circle_with_exclamation_mark);
        confirmationCodeDialog.title = Utils.getString(this.getContext(), R.string.signUp_wrongCode);
        confirmationCodeDialog.confirmationText = Utils.getString(this.getContext(), R.string.common_tryAgain);
        confirmationCodeDialog.color = Utils.getColor(this.getContext(), R.color.AG_DarkPurple);
        // Confirming refocuses the first code digit so the user can type again; skipping does
        // nothing.
        confirmationCodeDialog.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);

                if (fragment != null) {
                    try {
                        ((ConfirmationCodeFragment) fragment).focusFirstNumber();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActionSkipped() {

            }
        };
        confirmationCodeDialog.show();
    }

    @Override
    public void showLoading() {
        // Loading is shown on the sign-up fields component rather than on a screen-wide overlay.
        binding.signUpFields.showLoading(true);
    }

    @Override
    public void hideLoading() {
        binding.signUpFields.showLoading(false);
    }

    /** The sign-up screen opens log in. */
    @Override
    public void showLoginScreen() {
        // Forwards only when the hosting activity is itself a CreateUserView; otherwise the call
        // does nothing.
        if (getActivity() instanceof CreateUserView) {
            ((CreateUserView) getActivity()).showLoginScreen();
        }
    }

    @Override
    public void onTermsClicked() {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        // The "Terms" extra chooses which document TermsAndConditionsActivity shows;
        // onPrivacyPolicyClicked sends "Privacy" instead.
        intent.putExtra("TermsContextKey", "Terms");
        startActivity(intent);
        if (getActivity() != null) {
            // The transition is overridden after startActivity, and only when the fragment still
            // has an activity.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        intent.putExtra("TermsContextKey", "Privacy");
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
        }
    }

    @Override
    public void showConfirmPhoneNumber() {
        ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
        fragment.listener = this;

        Bundle bundle = new Bundle();
        // The bundle carries the same values codeConfirmed sends, with the password trimmed the
        // same way.
        bundle.putString("Password", binding.signUpFields.getPassword().trim());
        bundle.putString("Email", getArguments() != null ? getArguments().getString("EmailKey") : null);
        bundle.putString("FirstName", getFirstName());
        bundle.putString("LastName", getArguments() != null ? getArguments().getString("LastNameKey") : null);
        bundle.putString("ImageUrl", getArguments() != null ? getArguments().getString("ImageKey") : null);
        bundle.putString("FacebookId", getArguments() != null ? getArguments().getString("FacebookKey") : null);
        bundle.putString("LinkedInId", getArguments() != null ? getArguments().getString("LinkedInKey") : null);
        // The prefix is the alpha-2 code of the country stored in preferences, not the country
        // code read from the sign-up fields.
        bundle.putString("Prefix", preferences.getCurrentCountryCode().getAlpha2Code());
        bundle.putFloat("PrivacyVersion", presenter.getPrivacyVersion());
        bundle.putFloat("TermsVersion", presenter.getTermsVersion());
        bundle.putString("PhoneNumber", binding.signUpFields.getPhoneNumber());

        fragment.setArguments(bundle);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(R.id.terms_frame_layout, fragment);
        // Added to the back stack so that Back removes the code screen and returns to the form.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // at the cost of the transaction possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        hideLoading();
    }

    @Override
    public void userLoggedIn() {
        EnableNotificationsFragment fragment = new EnableNotificationsFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Replaces the contents of confirm_phone_container without adding to the back stack, so
        // Back does not return to the form.
        transaction.replace(R.id.confirm_phone_container, fragment);
        transaction.commitAllowingStateLoss();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void confirmationCodeSent() {
        // The second argument names the snackbar style: success here, error in
        // confirmationNotSent.
        showSnackbar(getString(R.string.signUp_codeSent), "SuccessSnackBar");
    }

    @Override
    public void confirmationNotSent() {
        showSnackbar(getString(R.string.signUp_codeNotSent), "ErrorSnackBar");
    }

    @Override
    public void showFragment(String key, String error) {
        // FullTermsFragment shows the content chosen by key, stacked in the same container as the
        // code screen, so Back closes it.
        Fragment fragment = new FullTermsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENTKEY", key);
        fragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(R.id.terms_frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public String getFirstName() {
        // Returns the FirstNameKey argument, or null when the fragment has no arguments or the key
        // is absent.
        return getArguments() != null ? getArguments().getString("FirstNameKey") : null;
    }
}
