package ag.app.android.view.Profile;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.view.Profile.CalendarSettings.CalendarSettingsContentFragment;
import ag.app.android.view.Profile.Currency.CurrencyFragment;
import ag.app.android.view.Profile.SocialMedia.SocialMediaLinkingFragment;
import ag.app.android.view.Profile.passport.PassportActivity;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;
import ag.app.android.view.interact.InteractPassportActivity;
import ag.app.android.view.interact.InteractPassportFragment;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.Email.EmailFragment;
import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;
import ag.app.android.view.Profile.Information.PersonalInformationFragment.PersonalInformationFragment;
import ag.app.android.view.Profile.Information.YourInformationActivity;
import ag.app.android.view.Profile.Information.ChangePasswordFragment.ChangePasswordFragment;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.LogIn.ChangePasswordActivity;
import ag.app.android.view.Profile.Notifications.NotificationSettingsFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The profile tab of the home screen and the screens it opens, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;
    private AeroGuestApplication app;
    private Preferences preferences;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        preferences = app.component.preferences();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Whether a TextView under root holds this text (the top snackbar's, for one). */
    private static boolean holds(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The home screen with its profile tab selected. */
    private ProfileFragment openProfileTab() throws InterruptedException {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_profile);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.navigation_content) instanceof ProfileFragment);
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_content);
    }

    /** Taps the row and starts the activity that it asks for. */
    private <A extends Activity> A follow(View row, Class<A> type) throws InterruptedException {
        row.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> false);
        return activity;
    }

    private YourInformationActivity details(View row) throws InterruptedException {
        return follow(row, YourInformationActivity.class);
    }

    private static Fragment section(YourInformationActivity details) {
        return details.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
    }

    private static String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((android.widget.TextView) dialog.findViewById(id)).getText());
    }

    @Test
    public void personalDetailsAreSavedFromTheProfileTab() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.personalInformationSection.binding.topLayout);
        PersonalInformationFragment personal = (PersonalInformationFragment) section(details);
        personal.binding.firstNameEditText.setText("Grace");
        personal.binding.msSelectable.performClick();
        personal.binding.dateOfBirthField.setText("09/12/1906");
        personal.binding.saveButton.binding.agButton.performClick();

        waitFor(details::isFinishing);
        assertTrue(details.isFinishing());
        assertEquals("Grace", account.firstName);
        assertEquals("MS", account.title);
        assertEquals("09-12-1906", account.birthDate);
        assertEquals("Grace", preferences.getCurrentUser().getFirstName());
    }

    @Test
    public void aBirthDateInTheFutureIsNotSent() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.personalInformationSection.binding.topLayout);
        PersonalInformationFragment personal = (PersonalInformationFragment) section(details);
        personal.binding.dateOfBirthField.setText("01/01/2999");
        personal.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> false);

        assertEquals(app.getString(R.string.profile_date_invalid), latestDialogText(R.id.title));
        assertNull(account.birthDate);
        assertFalse(details.isFinishing());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.personalInformationSection.binding.topLayout);
        PersonalInformationFragment personal = (PersonalInformationFragment) section(details);
        personal.binding.lastNameEditText.setText("Hopper");
        details.onBackPressed();
        assertEquals(app.getString(R.string.profile_saveChanges_confirmation), latestDialogText(R.id.title));
        assertFalse(details.isFinishing());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_skip_text_button).performClick();
        assertTrue(details.isFinishing());
        assertEquals("Guest", account.lastName);
    }

    @Test
    public void theBackArrowWithUnsavedChangesAsksFirstToo() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.personalInformationSection.binding.topLayout);
        ((PersonalInformationFragment) section(details)).binding.lastNameEditText.setText("Hopper");
        details.binding.appBar.getBinding().leftAction.performClick();
        assertEquals(app.getString(R.string.profile_saveChanges_confirmation), latestDialogText(R.id.title));
        assertFalse(details.isFinishing());
    }

    @Test
    public void anAddressIsPickedFromTheCountryAndStateLists() throws Exception {
        app.component.phoneNumberController().updateListOfCountryCodes();
        waitFor(() -> preferences.getAllCountryCode() != null);
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.addressInformationSection.binding.topLayout);
        AddressInformationFragment address = (AddressInformationFragment) section(details);
        address.binding.streetField.setText("Main Street");
        address.binding.cityField.setText("Albany");

        address.binding.countryClickableView.performClick();
        waitFor(() -> address.getChildFragmentManager().findFragmentByTag("SheetTag") instanceof CountryCodeFragment);
        CountryCodeFragment countries = (CountryCodeFragment) address.getChildFragmentManager().findFragmentByTag("SheetTag");
        // The search finds a country by its people's name and by its own name too.
        countries.binding.searchBarEditText.setText("american");
        assertTrue(countries.countryCodeAdapter.countryCodeList.stream().anyMatch(c -> "US".equals(c.getAlpha2Code())));
        assertTrue(countries.countryCodeAdapter.countryCodeList.stream().noneMatch(c -> "NL".equals(c.getAlpha2Code())));
        countries.binding.searchBarEditText.setText("nederland");
        assertTrue(countries.countryCodeAdapter.countryCodeList.stream().anyMatch(c -> "NL".equals(c.getAlpha2Code())));
        assertTrue(countries.countryCodeAdapter.countryCodeList.stream().noneMatch(c -> "US".equals(c.getAlpha2Code())));
        CountryCode us = preferences.getAllCountryCode().stream().filter(c -> "US".equals(c.getAlpha2Code())).findFirst().get();
        countries.onCountryCodeListItemClicked(us);
        assertEquals(View.VISIBLE, address.binding.stateFieldContainer.getVisibility());
        waitFor(() -> address.getChildFragmentManager().findFragmentByTag("SheetTag") == null);

        address.binding.stateClickableView.performClick();
        waitFor(() -> address.getChildFragmentManager().findFragmentByTag("SheetTag") instanceof StateFragment);
        ((StateFragment) address.getChildFragmentManager().findFragmentByTag("SheetTag"))
                .onStateListItemClicked(new ag.app.android.Model.User.State("NY", "New York"));
        assertEquals("New York", address.binding.stateField.getText());
        address.binding.saveButton.binding.agButton.performClick();

        waitFor(() -> account.address != null);
        JsonObject saved = account.address;
        assertEquals("Albany", saved.get("City").getAsString());
        assertEquals(us.getName(), saved.get("Country").getAsString());
        assertEquals("NY", saved.get("State").getAsString());
    }

    @Test
    public void theStateOfAStoredAddressCanBeChanged() throws Exception {
        app.component.phoneNumberController().updateListOfCountryCodes();
        waitFor(() -> preferences.getAllCountryCode() != null);
        CountryCode us = preferences.getAllCountryCode().stream().filter(c -> "US".equals(c.getAlpha2Code())).findFirst().get();
        account.address = new JsonObject();
        account.address.addProperty("City", "Albany");
        account.address.addProperty("Country", us.getName());
        account.address.addProperty("State", "NY");
        ProfileFragment profile = openProfileTab();
        waitFor(() -> preferences.getCurrentUser().getAddress() != null);
        YourInformationActivity details = details(profile.binding.addressInformationSection.binding.topLayout);
        AddressInformationFragment address = (AddressInformationFragment) section(details);

        address.binding.stateClickableView.performClick();
        waitFor(() -> address.getChildFragmentManager().findFragmentByTag("SheetTag") instanceof StateFragment);
        assertTrue(address.getChildFragmentManager().findFragmentByTag("SheetTag") instanceof StateFragment);
    }

    private static Email email(User user, String address) {
        for (Email email : user.getEmails()) {
            if (address.equals(email.getEmail())) {
                return email;
            }
        }
        return null;
    }

    private EmailFragment openEmail(ContactInformationFragment contact, View row) throws InterruptedException {
        row.performClick();
        waitFor(() -> contact.getChildFragmentManager().findFragmentById(R.id.contact_info_frame_layout) instanceof EmailFragment);
        return (EmailFragment) contact.getChildFragmentManager().findFragmentById(R.id.contact_info_frame_layout);
    }

    @Test
    public void anEmailAddressIsAddedConfirmedAgainAndDeleted() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.contactInformationSection.binding.topLayout);
        ContactInformationFragment contact = (ContactInformationFragment) section(details);

        EmailFragment add = openEmail(contact, contact.binding.addEmailText);
        add.binding.emailAddressField.setText("grace@example.org");
        add.binding.emailAddPrimarySwitch.setChecked(true);
        add.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> account.emails.get(0).equals("grace@example.org"));
        assertEquals(Arrays.asList("grace@example.org", "ada@example.org"), account.emails);
        assertTrue(account.unconfirmedEmails.contains("grace@example.org"));
        assertTrue(email(preferences.getCurrentUser(), "grace@example.org").getPrimary());

        contact.getChildFragmentManager().popBackStackImmediate();
        contact.setupEmails();
        EmailFragment edit = openEmail(contact, contact.binding.emailsLayout.getChildAt(0));
        assertEquals(View.VISIBLE, edit.binding.resendConfirmationLayout.getVisibility());
        edit.binding.resendConfirmationButton.binding.agTextButtonBox.performClick();
        waitFor(() -> account.confirmationMails.get("grace@example.org") == 2);
        assertEquals(2, (int) account.confirmationMails.get("grace@example.org"));

        edit.binding.deleteEmailAddress.binding.agTextButtonBox.performClick();
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        waitFor(() -> !account.emails.contains("grace@example.org"));
        assertEquals(Arrays.asList("ada@example.org"), account.emails);
        assertNull(email(preferences.getCurrentUser(), "grace@example.org"));
    }

    @Test
    public void anEmailSavedWithItsPrimarySwitchOffStaysSecondary() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.contactInformationSection.binding.topLayout);
        ContactInformationFragment contact = (ContactInformationFragment) section(details);
        EmailFragment add = openEmail(contact, contact.binding.addEmailText);
        add.binding.emailAddressField.setText("grace@example.org");
        add.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> email(preferences.getCurrentUser(), "grace@example.org") != null);

        contact.getChildFragmentManager().popBackStackImmediate();
        contact.setupEmails();
        EmailFragment edit = openEmail(contact, contact.binding.emailsLayout.getChildAt(1));
        assertFalse(edit.binding.emailAddPrimarySwitch.isChecked());
        edit.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> edit.binding.saveButton.binding.loader.getVisibility() == View.GONE);

        assertEquals(View.GONE, edit.binding.saveButton.binding.loader.getVisibility());
        assertEquals(Arrays.asList("ada@example.org", "grace@example.org"), account.emails);
    }

    @Test
    public void anAddressThatIsNoEmailOrAlreadyInUseIsRefused() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.contactInformationSection.binding.topLayout);
        ContactInformationFragment contact = (ContactInformationFragment) section(details);
        EmailFragment add = openEmail(contact, contact.binding.addEmailText);

        View screen = details.getWindow().getDecorView();
        add.binding.emailAddressField.setText("grace at example");
        add.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> holds(screen, app.getString(R.string.profile_invalidEmail)));
        assertTrue(holds(screen, app.getString(R.string.profile_invalidEmail)));

        add.binding.emailAddressField.setText("ada@example.org");
        add.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> holds(screen, app.getString(R.string.profile_emailAlreadyAdded)));
        assertTrue(holds(screen, app.getString(R.string.profile_emailAlreadyAdded)));
        assertEquals(Arrays.asList("ada@example.org"), account.emails);
    }

    /** The contact details' delete button, confirmed in its dialog. */
    private YourInformationActivity deleteAccount() throws InterruptedException {
        return openContactDetailsThen(() -> { });
    }

    /** Opens the contact details, runs beforeDeleting, then confirms the delete button's dialog. */
    private YourInformationActivity openContactDetailsThen(Runnable beforeDeleting) throws InterruptedException {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.contactInformationSection.binding.topLayout);
        ContactInformationFragment contact = (ContactInformationFragment) section(details);
        beforeDeleting.run();
        contact.binding.deleteAccountButton.binding.agTextButtonBox.performClick();
        assertEquals(app.getString(R.string.common_deleteAccount), latestDialogText(R.id.title));
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        return details;
    }

    @Test
    public void theAccountIsDeletedAndLoginOpens() throws Exception {
        YourInformationActivity details = deleteAccount();
        waitFor(details::isFinishing);
        assertFalse(backend.state.accounts.containsKey(account.userId));
        assertEquals("", preferences.getToken());
        assertNull(preferences.getCurrentUser().getUserId());
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !ag.app.android.view.UserManagement.LogIn.LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void aRefusedDeletionKeepsTheAccountAndTheScreen() throws Exception {
        YourInformationActivity details = openContactDetailsThen(() -> backend.state.sessions.clear());
        View screen = details.getWindow().getDecorView();
        // The error snackbar adds the contact-support line to the message.
        String error = app.getString(R.string.rateHotelDialog_error) + ". " + app.getString(R.string.common_generalErrorContactSupport) + ".";
        waitFor(() -> holds(screen, error));
        assertTrue(holds(screen, error));
        assertFalse(details.isFinishing());
        assertTrue(backend.state.accounts.containsKey(account.userId));
        assertEquals(account.userId, preferences.getCurrentUser().getUserId());
    }

    @Test
    public void leavingTheScreenBeforeTheDeletionSucceedsStillClearsTheSession() throws Exception {
        ProfileFragment profile = openProfileTab();
        profile.binding.contactInformationSection.binding.topLayout.performClick();
        ActivityController<YourInformationActivity> details = Robolectric.buildActivity(YourInformationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> section(details.get()) instanceof ContactInformationFragment);
        ContactInformationFragment contact = (ContactInformationFragment) section(details.get());
        contact.binding.deleteAccountButton.binding.agTextButtonBox.performClick();
        // The backend answers only once the guest has left the screen.
        synchronized (backend.state) {
            ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
            details.pause().stop().destroy();
        }
        waitFor(() -> !backend.state.accounts.containsKey(account.userId) && "".equals(preferences.getToken()));
        assertFalse(backend.state.accounts.containsKey(account.userId));
        assertEquals("", preferences.getToken());
        assertNull(preferences.getCurrentUser().getUserId());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheProfilePicture() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ProfileFragment profile = openProfileTab();
        profile.binding.profileCaptureImage.performClick();
        waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("SheetTag") != null);
        UploadImageSelectionSheetFragment sheet = (UploadImageSelectionSheetFragment) profile.getChildFragmentManager().findFragmentByTag("SheetTag");
        sheet.binding.uploadFromGallery.binding.agButton.performClick();
        sheet.onActivityResult(4972, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitFor(() -> account.profileImage != null && preferences.getCurrentUser().getProfileUrl() != null);
        assertNotNull(account.profileImage);
        assertTrue(preferences.getCurrentUser().getProfileUrl().endsWith("/User/Image/" + account.userId));
    }

    @Test
    public void notificationsAreSwitchedOnFromTheSettings() throws Exception {
        JsonObject player = new JsonObject();
        player.addProperty("AgentId", account.userId);
        player.addProperty("PlayerId", "player-1");
        player.addProperty("IsEnabled", false);
        backend.state.putPlayer(player);
        preferences.setCurrentPlayer(new com.google.gson.Gson().fromJson(player, Player.class));

        ProfileFragment profile = openProfileTab();
        SettingsActivity settings = follow(profile.binding.notificationPreferencesSection.binding.topLayout, SettingsActivity.class);
        NotificationSettingsFragment notifications = (NotificationSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertFalse(notifications.binding.enableNotificationsSwitch.isChecked());
        notifications.binding.enableNotificationsSwitch.setChecked(true);

        waitFor(() -> preferences.getCurrentPlayer().isEnabled());
        assertTrue(backend.state.player(account.userId, "player-1").get("IsEnabled").getAsBoolean());
        assertTrue(preferences.getCurrentPlayer().isEnabled());
    }

    @Test
    public void theStoredPassportIsShownBehindTheBiometricPromptAndCanBeRemoved() throws Exception {
        UserDb userDb = app.component.userDbProvider.get();
        userDb.db.putData("PASSPORTINFO" + account.userId, new PassportInfo("GUEST", "05-03-1990", "P", "NLD", "ADA",
                "Dutch", "01-01-2030", 'F', "X1234567",
                ag.app.android.Utils.Utils.base64EncodeBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)), "P<NLDGUEST<<ADA", "X1234567<NLD9003055F3001019"));
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        ProfileFragment profile = openProfileTab();
        PassportActivity passport = follow(profile.binding.passportSection.binding.topLayout, PassportActivity.class);
        assertEquals(app.getString(R.string.interact_travelIdentity_verifiedIdentity), String.valueOf(passport.binding.addPassportTitle.getText()));

        InteractPassportActivity wallet = follow(passport.binding.addPassportBtn.binding.agButton, InteractPassportActivity.class);
        assertNull(wallet.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof InteractPassportFragment);
        InteractPassportFragment shown = (InteractPassportFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals("ADA", shown.passportBinding.givenNameField.getMainText());
        assertEquals("05 MAR 1990", shown.passportBinding.dateOfBirthField.getMainText());

        shown.binding.button.binding.agButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unchained_dialog_left_action).performClick();
        assertNull(userDb.getPassportInfo(account.userId));
    }

    @Test
    public void supportOpensFromTheShownPassport() throws Exception {
        app.component.userDbProvider.get().db.putData("PASSPORTINFO" + account.userId, new PassportInfo("GUEST", "05-03-1990", "P", "NLD", "ADA",
                "Dutch", "01-01-2030", 'F', "X1234567",
                ag.app.android.Utils.Utils.base64EncodeBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)), "P<NLDGUEST<<ADA", "X1234567<NLD9003055F3001019"));
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        ActivityController<PassportActivity> passport = Robolectric.buildActivity(PassportActivity.class).setup();
        passport.get().binding.addPassportBtn.binding.agButton.performClick();
        Intent see = shadowOf(app).getNextStartedActivity();
        passport.pause().stop();
        InteractPassportActivity wallet = Robolectric.buildActivity(InteractPassportActivity.class, see).setup().get();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof InteractPassportFragment);

        ((InteractPassportFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).binding.navBar.binding.supportAction.performClick();
        Intent support = shadowOf(app).getNextStartedActivity();
        assertNotNull(support);
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
    }

    @Test
    public void aLinkedInAccountIsLinkedFromTheSettings() throws Exception {
        ProfileFragment profile = openProfileTab();
        SettingsActivity settings = follow(profile.binding.socialAccountsSection.binding.topLayout, SettingsActivity.class);
        SocialMediaLinkingFragment linking = (SocialMediaLinkingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        linking.sMOptionsBinding.linkedInButton.performClick();
        waitFor(() -> linking.getChildFragmentManager().findFragmentByTag("SheetTag") instanceof LinkedInSheetFragment);
        LinkedInProfile linkedIn = new LinkedInProfile();
        linkedIn.setId("li-42");
        linkedIn.setFirstName("Ada");
        linkedIn.setLastName("Lovelace");
        ((LinkedInSheetFragment) linking.getChildFragmentManager().findFragmentByTag("SheetTag")).linkedInResultListener
                .handleProfileResult(linkedIn, "");

        waitFor(() -> "Lovelace".equals(account.lastName));
        assertEquals("li-42", account.linkedInId);
        assertEquals("Lovelace", preferences.getCurrentUser().getLastName());
        assertFalse(linking.sMOptionsBinding.linkedInButton.isEnabled());
    }

    @Test
    public void eachSettingsRowOpensItsPane() throws Exception {
        ProfileFragment profile = openProfileTab();
        View[] rows = {profile.binding.notificationPreferencesSection.binding.topLayout, profile.binding.socialAccountsSection.binding.topLayout,
                profile.binding.calendarSection.binding.topLayout, profile.binding.currency.binding.topLayout};
        Class<?>[] panes = {NotificationSettingsFragment.class, SocialMediaLinkingFragment.class,
                CalendarSettingsContentFragment.class, CurrencyFragment.class};
        for (int i = 0; i < rows.length; i++) {
            SettingsActivity settings = follow(rows[i], SettingsActivity.class);
            assertEquals(panes[i], settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getClass());
            waitFor(() -> false);
        }
    }

    /**
     * Log-out's race on a busy machine, made certain: a request's thread (OkHttp's) that has read
     * the stored user is held there until the main thread has dropped the user (or 5 s) ...
     */
    @Implements(className = "android.app.SharedPreferencesImpl")
    public static class ShadowHeldPreferences {
        static volatile boolean holding;
        static final AtomicInteger held = new AtomicInteger();
        @RealObject Object real;

        @Implementation
        protected String getString(String key, String defValue) {
            Stored stored = reflector(Stored.class, real);
            String value = stored.getString(key, defValue);
            if (holding && "CurrentUser".equals(key) && value != null && !"null".equals(value)
                    && Thread.currentThread().getName().startsWith("OkHttp")) {
                held.incrementAndGet();
                for (int i = 0; i < 500 && !"null".equals(stored.getString(key, defValue)); i++) {
                    LockSupport.parkNanos(10_000_000);
                }
            }
            return value;
        }
    }

    @ForType(className = "android.app.SharedPreferencesImpl")
    interface Stored {
        @Direct
        String getString(String key, String defValue);
    }

    /**
     * ... and the main thread, at the log-out message that comes between sending the requests and
     * dropping the user, waits until each running request has read the user (or 5 s).
     */
    public static class LogoutHold {
        final okhttp3.Dispatcher dispatcher;

        LogoutHold(okhttp3.Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Subscribe(priority = 1)
        public void onLogout(LogoutUserMessage message) {
            for (int i = 0; i < 500 && ShadowHeldPreferences.held.get() < dispatcher.runningCallsCount(); i++) {
                LockSupport.parkNanos(10_000_000);
            }
        }
    }

    @Test
    @Config(shadows = ShadowHeldPreferences.class)
    public void logoutOnTheProfileTabEndsTheSessionAndOpensLogin() throws Exception {
        User user = preferences.getCurrentUser();
        user.setPhoneNumber(account.phoneNumber);
        preferences.setCurrentUser(user);
        JsonObject player = new JsonObject();
        player.addProperty("AgentId", account.userId);
        player.addProperty("PlayerId", "player-1");
        player.addProperty("IsLoggedIn", true);
        backend.state.putPlayer(player);
        preferences.setCurrentPlayer(new com.google.gson.Gson().fromJson(player, Player.class));
        ProfileFragment profile = openProfileTab();
        Activity home = profile.requireActivity();

        // Each request's thread reads the user before the main thread drops it and goes on after.
        LogoutHold hold = new LogoutHold(app.component.provideOkHttpClientProvider.get().dispatcher());
        EventBus.getDefault().register(hold);
        ShadowHeldPreferences.held.set(0);
        ShadowHeldPreferences.holding = true;
        try {
            profile.binding.logoutText.performClick();
        } finally {
            ShadowHeldPreferences.holding = false;
            EventBus.getDefault().unregister(hold);
        }
        waitFor(home::isFinishing);
        assertTrue(home.isFinishing());
        assertNull(preferences.getCurrentUser());
        Intent login = shadowOf(app).getNextStartedActivity();
        while (login != null && !ag.app.android.view.UserManagement.LogIn.LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("Logout", login.getStringExtra("LogoutReason"));
        // The backend session and the push user end too: the request leaves with the guest's
        // token, which the app drops once the backend has answered.
        waitFor(() -> "".equals(preferences.getToken()) && !backend.state.player(account.userId, "player-1").get("IsLoggedIn").getAsBoolean());
        assertTrue(backend.state.sessions.isEmpty());
        assertFalse(backend.state.player(account.userId, "player-1").get("IsLoggedIn").getAsBoolean());
    }

    @Test
    public void thePasswordIsChangedFromTheContactDetails() throws Exception {
        app.component.phoneNumberController().updateListOfCountryCodes();
        waitFor(() -> preferences.getCurrentCountryCode() != null);
        User user = preferences.getCurrentUser();
        user.setPhoneNumber(account.phoneNumber);
        preferences.setCurrentUser(user);
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.contactInformationSection.binding.topLayout);
        ContactInformationFragment contact = (ContactInformationFragment) section(details);

        YourInformationActivity password = follow(contact.binding.changePasswordText, YourInformationActivity.class);
        ChangePasswordFragment change = (ChangePasswordFragment) section(password);
        ChangePasswordActivity confirm = follow(((ag.app.android.view.Components.AgTextButton) change.binding.departureImage).binding.agTextButtonBox, ChangePasswordActivity.class);
        confirm.passwordField.setPassword("new-secret");
        confirm.changePasswordButton.binding.agButton.performClick();
        waitFor(() -> confirm.codeFragment() instanceof ConfirmationCodeFragment);
        ((ConfirmationCodeFragment) confirm.codeFragment()).smsInput.binding.input.setText(backend.state.smsCodes.get(account.phoneNumber));

        waitFor(confirm::isFinishing);
        assertEquals("new-secret", account.password);
    }

    @Test
    public void aSessionEndedOnTheBackendLogsOutWhenTheProfileIsSaved() throws Exception {
        ProfileFragment profile = openProfileTab();
        YourInformationActivity details = details(profile.binding.personalInformationSection.binding.topLayout);
        PersonalInformationFragment personal = (PersonalInformationFragment) section(details);
        backend.state.sessions.clear();
        personal.binding.firstNameEditText.setText("Grace");
        personal.binding.saveButton.binding.agButton.performClick();

        Intent[] login = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (ag.app.android.view.UserManagement.LogIn.LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });
        assertNotNull(login[0]);
        assertEquals("Ada", account.firstName);
        assertNull(preferences.getCurrentUser());
    }

    @Test
    public void aFacebookAccountIsLinkedFromTheSettings() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-7", new java.util.Date(System.currentTimeMillis() + 3_600_000)));
        GraphRequest.PROFILES.put("fb-7", new org.json.JSONObject().put("name", "Ada Guest").put("picture", "https://graph.example/fb-7.jpg"));
        ProfileFragment profile = openProfileTab();
        SettingsActivity settings = follow(profile.binding.socialAccountsSection.binding.topLayout, SettingsActivity.class);
        SocialMediaLinkingFragment linking = (SocialMediaLinkingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        linking.sMOptionsBinding.facebookButton.performClick();
        waitFor(() -> "fb-7".equals(account.facebookId));
        assertEquals("fb-7", account.facebookId);
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void supportOpensFromTheProfileTab() throws Exception {
        ProfileFragment profile = openProfileTab();
        profile.binding.supportText.performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
