/*
 * Hosts the profile information sections (personal, contact, address and change password) in one
 * container and acts as their NavBar.listener. onCreate wires dependencies, attaches the
 * UpdateUserPresenter, which onDestroy detaches, and opens the section named by the intent extras.
 * Fragments send saves through saveUser to the presenter. The outcome returns through showError,
 * showSuccess or showInvalidDateDialog, and each of these calls hideLoading to stop the spinner on
 * the fragment in the container. A back press first pops the current fragment's child back stack,
 * then either finishes or asks whether to save, depending on the fragment's hasChanges.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent.IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.YourDetailsActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;
import ag.app.android.view.Profile.Information.ChangePasswordFragment.ChangePasswordFragment;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;
import ag.app.android.view.Profile.Information.PersonalInformationFragment.PersonalInformationFragment;
import ag.app.android.view.UserManagement.LogIn.ChangePasswordActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class YourInformationActivity extends BaseActivity implements YourDetailsView, NavBar.listener {

    public YourDetailsActivityBinding binding;

    @Inject public FontProvider fontProvider;
    @Inject public Preferences preferences;

    @Inject public UpdateUserPresenter presenter;

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that closing slides the screen out to the right with no
        // enter animation. The discard path in showSaveChangesDialog calls the base finish and
        // skips this.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void callOnBackPressed() {
        // RESULT_OK is set before the back handling, so the caller receives it whichever path
        // closes the activity.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = YourDetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Dependency injection
        IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        // The base class and this class each declare preferences and fontProvider, so both the
        // inherited fields (through super.) and this class's own fields are assigned.
        super.preferences = component.preferences();
        oneSignalManager = component.oneSignalManager();
        super.fontProvider = component.fontProvider.get();
        v2SecurityApi = component.providesSecurityApiProvider.get();
        v2UserApi = component.providesUserApiV2Provider.get();
        agLogger = component.providesLoggerProvider.get();
        userDb = component.userDbProvider.get();
        presenter = component.updateUserPresenter();
        fontProvider = component.fontProvider.get();
        component.userDbProvider.get();
        preferences = component.preferences();

        // Attached before the intent is read, because the section switch below runs only while the
        // view is attached.
        presenter.attachView(this);

        // Show the section requested through the intent, if any
        String contextKey = getIntent() != null ? getIntent().getStringExtra("ContextKey") : null;
        // The extra must name a ContextKeys constant, since valueOf throws
        // IllegalArgumentException otherwise. The branch follows declaration order: for example,
        // the constant at position 1 opens the contact section, and constants past position 2 open
        // nothing.
        if (presenter.isViewAttached() && contextKey != null) {
            int ordinal = UpdateUserPresenter.ContextKeys.valueOf(contextKey).ordinal();
            if (ordinal == 0) {
                presenter.getView().showPersonalInformationFragment();
            } else if (ordinal == 1) {
                presenter.getView().showContactFragment();
            } else if (ordinal == 2) {
                presenter.getView().showAddressFragment();
            }
        }
        // The contact details' "change password" opens this screen on the change-password process.
        if (YourDetailsView.PRESSING_CHANGE_PASSWORD_BUTTON.equals(getIntent().getStringExtra(YourDetailsViewPresenter.LAUNCH_PROCESS_KEY))) {
            showChangePassword();
        }

        // The title starts hidden, so it appears only once a fragment's scroll calls showText.
        binding.appBar.hideTitle();
        binding.appBar.setActivityTitleHeaderNoAnimations(Utils.getString(this, R.string.profileDetails_title));
        binding.appBar.setLeftActionIcon(this, NavBar.Icons.backArrow, view -> callOnBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after the base teardown so the presenter no longer holds this view.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        supportFeatureContext = SupportEnums.SupportFeatures.Profile.label;
    }

    @Override
    public void showText(boolean titleVisible, boolean bodyVisible) {
        // Fragments' scroll listeners pass opposite flags. For example, showText(true, false)
        // after scrolling past their threshold shows the shadow and title and hides the body.
        binding.appBar.showShadow(titleVisible);

        if (titleVisible) {
            binding.appBar.showTitle();
        } else {
            binding.appBar.hideTitle();
        }

        if (bodyVisible) {
            binding.appBar.showBody();
        } else {
            binding.appBar.hideBody();
        }
    }

    @Override
    public void setNavbarTitleBody(String text) {
        binding.appBar.setActivityTitleBodyNoAnimations(text);
    }

    @Override
    public void setNavbarTitleHeader(String text) {
        binding.appBar.setActivityTitleHeaderNoAnimations(text);
    }

    @Override
    public void saveUser(User user) {
        // The presenter performs the update and reports back through showSuccess, showError or
        // showInvalidDateDialog.
        presenter.updateUser(user);
    }

    @Override
    public void setOnClick(View.OnClickListener listener) {
        binding.appBar.getBinding().activityTitle.setOnClickListener(listener);
    }

    // region fragments
    @Override
    public void showPersonalInformationFragment() {
        setNavbarTitleBody(Utils.getString(this, R.string.profile_personalInformation));

        // Create the fragment to be shown
        PersonalInformationFragment fragment = new PersonalInformationFragment();
        // The fragment's scroll and save callbacks come back to this activity.
        fragment.listener = this;

        // Start the fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.information_framelayout, fragment, null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showAddressFragment() {
        // replace swaps out whatever occupies the container. commitAllowingStateLoss does not
        // throw when the state is already saved, though the change may then not survive a restore.
        setNavbarTitleBody(Utils.getString(this, R.string.profile_addressInformation));

        // Create the fragment to be shown
        AddressInformationFragment fragment = new AddressInformationFragment();
        fragment.listener = this;

        // Start the fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.information_framelayout, fragment, null)
                .commitAllowingStateLoss();
    }

    /**
     * Unlike the other sections, this fragment is added on top of the current one and recorded on
     * the back stack, so popping the stack returns to the section below. It sets no listener or
     * title.
     */
    @Override
    public void showChangePassword() {
        // Create the fragment to be shown
        ChangePasswordFragment fragment = new ChangePasswordFragment();

        // Start the fragment
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                .add(R.id.information_framelayout, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showContactFragment() {
        setNavbarTitleBody(Utils.getString(this, R.string.profile_travelIdentity_contactInformation));

        // Create the fragment to be shown
        ContactInformationFragment fragment = new ContactInformationFragment();
        fragment.listener = this;

        // Start the fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.information_framelayout, fragment, null)
                .commitAllowingStateLoss();
    }
    // endregion fragment

    public void hideLoading() {
        try {
            // The container's fragment is cast to UserUpdatedListener. If it is missing or of
            // another type, the exception is printed and no loading state changes.
            Fragment v = getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
            ((UserUpdatedListener) v).stopLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        hideLoading();
    }

    @Override
    public void showSuccess(String successMessage) {
        super.showSuccess(successMessage);
        hideLoading();
    }

    @Override
    public void showInvalidDateDialog() {
        // No dialog is built once the activity is finishing, because showing one over a closing
        // window can fail.
        if (isFinishing()) {
            return;
        }

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.profile_date_invalid);
        builder.confirmationText = Utils.getString(this, R.string.common_tryAgain);
        // Both callbacks do nothing, so the user's choice has no effect beyond the dialog itself.
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {

            }

            @Override
            public void onActionSkipped() {

            }
        };
        builder.show();

        // Loading stops right after the dialog is shown, since the save attempt is over.
        hideLoading();
    }

    /**
     * Called from onBackPressed when the fragment reports changes; the fragment supplies the user
     * to save.
     */
    public void showSaveChangesDialog(UserUpdatedListener fragment) {
        if (isFinishing()) {
            return;
        }

        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(this, fontProvider);
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        builder.title = Utils.getString(this, R.string.profile_saveChanges_confirmation);
        builder.confirmationText = Utils.getString(this, R.string.common_saveChanges);
        builder.skipText = Utils.getString(this, R.string.common_discard);
        builder.showSkipTextButton = true;
        builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                // Saves the fragment's current edits. The activity stays open, and the outcome
                // arrives through showSuccess or showError.
                saveUser(fragment.getUser());
            }
            @Override
            public void onActionSkipped() {
                // Calls the base finish directly, bypassing this class's override, so no slide-out
                // transition is applied on discard.
                YourInformationActivity.super.finish();
            }
        };
        builder.show();
    }

    @Override
    public void startConfirmationCodeProcess() {
        try {
            // A fragment that implements Loading gets its own hideLoading before the new screen
            // opens.
            Fragment v = getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
            if (v instanceof Loading) {
                ((Loading) v).hideLoading();
            }
            // The prefix is the current country code's first calling code, and it travels with the
            // phone number to the change-password screen.
            String userCountry = preferences.getCurrentCountryCode().getFirstCallingCodeWithPrefix();
            Intent i = new Intent(this, ChangePasswordActivity.class);
            i.putExtra("PhoneNumber", preferences.getCurrentUser().getPhoneNumber());
            i.putExtra("Prefix", userCountry);
            i.putExtra("ChangePasswordContext", "ChangePassword");
            // Request code 1337 is matched in onActivityResult to show the password-changed
            // message.
            startActivityForResult(i, 1337);
            hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from that request shows the message; cancelled results and
        // other requests are ignored here.
        if (requestCode == 1337 && resultCode == Activity.RESULT_OK) {
            showSuccess(Utils.getString(this, R.string.profile_passwordChanged));
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // findFragmentById returns the fragment most recently added to the container, which is
            // the change-password fragment while it is shown.
            Fragment v = getSupportFragmentManager().findFragmentById(R.id.information_framelayout);

            // Any entry on the fragment's own child back stack is popped first, one per press,
            // before the screen itself reacts.
            if (v != null && v.getChildFragmentManager().getBackStackEntryCount() > 0) {
                v.getChildFragmentManager().popBackStack();
                return;
            }

            // A fragment that is not a UserUpdatedListener throws here and falls through to the
            // catch, which runs the default back handling.
            UserUpdatedListener fragment = (UserUpdatedListener) v;

            if (fragment != null) {
                // When hasChanges returns false, for example when nothing was edited since
                // loading, finish closes the screen with its slide-out.
                if (!fragment.hasChanges()) {
                    // If there is nothing to save then we will simply finish the activity
                    finish();
                } else {
                    showSaveChangesDialog(fragment);
                }
            } else {
                // With no fragment in the container, the activity's own back stack is popped.
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            super.onBackPressed();
        }
    }
}
