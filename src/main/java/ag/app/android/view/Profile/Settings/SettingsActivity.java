package ag.app.android.view.Profile.Settings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Profile.CalendarSettings.CalendarSettingsContentFragment;
import ag.app.android.view.Profile.Currency.CurrencyFragment;
import ag.app.android.view.Profile.Notifications.NotificationSettingsFragment;
import ag.app.android.view.Profile.SocialMedia.SocialMediaLinkingFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.animation.keyframe.MaskKeyframeAnimation;

/**
 * An activity class which encapsulates some separate Fragments that should be loaded depending
 * on the settings the user wishes to modify (driven by the Intent).
 */
public class SettingsActivity extends BaseActivity {

    /**
     * The layout container for this activity.
     */
    public MaskKeyframeAnimation binding;

    /**
     * An enum used to encapsulate the values for the intent to start a certain settings activity.
     */
    public enum SettingContexts {
        /**
         * Use this value to start the activity with Notifications Settings Fragment.
         */
        Notifications,
        /**
         * Use this value to start the activity with the Social Media Linking Fragment.
         */
        SocialMedia,
        /**
         * Use this value to start the activity with the Calendar Settings Fragment.
         */
        Calendar,
        /**
         * Use this value to start the activity with the Currency Settings Fragment.
         */
        Currency
    }

    /**
     * The key used to retrieve the setting context.
     */
    public static final String SETTINGS_CONTEXT_KEY = "SettingsContextKey";
    /**
     * The context key for the regular calendar mode.
     */
    public static final String REGULAR_CALENDAR_MODE = "Regular";

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the nav bar lookup that uses it.
        binding = MaskKeyframeAnimation.inflate(getLayoutInflater());
        setContentView(binding.maskAnimations);
        ((AeroGuestApplication)getApplication()).component.inject(this);
        binding.masks.setLeftActionIcon(NavBar.Icons.backArrow, v -> finish());

        // The intent extra must hold the exact name of a SettingContexts constant. An unrecognised
        // name makes valueOf throw IllegalArgumentException, which is logged, and no fragment is
        // shown.
        try {
            String settingsContextValue = null;
            if (getIntent() != null) {
                settingsContextValue = getIntent().getStringExtra(SETTINGS_CONTEXT_KEY);
            }
            SettingContexts context = SettingContexts.valueOf(settingsContextValue);

            Fragment fragment = null;

            switch (context) {
                case Notifications:
                    fragment = new NotificationSettingsFragment();
                    break;
                case SocialMedia:
                    fragment = new SocialMediaLinkingFragment();
                    break;
                // Calendar is the only context that passes arguments, and they fix the fragment to
                // REGULAR_CALENDAR_MODE.
                case Calendar:
                    fragment = new CalendarSettingsContentFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("CalendarSettingsContext", REGULAR_CALENDAR_MODE);
                    fragment.setArguments(arguments);
                    break;
                case Currency:
                    fragment = new CurrencyFragment();
                    break;
                default:
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace rather than add, so only one settings fragment occupies R.id.frame_layout.
            ft.replace(R.id.frame_layout, fragment);
            // The commit goes ahead even if the activity state was already saved, and the
            // transaction may then be lost on restore.
            ft.commitAllowingStateLoss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // This runs after super.finish(). The 0 gives no enter animation, so only the exit slides
        // out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
