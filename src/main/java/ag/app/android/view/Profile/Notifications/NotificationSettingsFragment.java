/*
 * Shows a notification screen whose switch mirrors the stored player's enabled flag and sends each
 * toggle to the push manager for the current user. onCreateView inflates the layout and binds four
 * child views by hand. It then takes the font provider, push manager and preferences from the
 * application component, styles the text and wires up the switch. onResume sets the support
 * feature contexts before calling the base class.
 */
package ag.app.android.view.Profile.Notifications;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.NotificationsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Fragment for modifying a user's notification setting.
 */
public class NotificationSettingsFragment extends BaseFragment
{
    public NotificationsFragmentBinding binding;

    /**
     * A class that provides styled fonts.
     */
    @Inject
    public FontProvider fontProvider;

    /**
     * A class that provides access to push notification services.
     */
    @Inject
    public OneSignalManager oneSignalManager;

    /**
     * A class that provides a way to save and retrieve stored data.
     */
    @Inject
    public Preferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment and bind its views.
        View view = inflater.inflate(R.layout.notifications_fragment, container, false);
        // inflatedBinding stays null unless all four views are found, so the null check below is
        // the only failure test.
        NotificationsFragmentBinding inflatedBinding = null;
        // missingId always names the next view to look up and moves on after each successful
        // lookup, so on failure it holds the first absent view; for example, if the switch and the
        // text are found but the description is not, it holds notifications_description.
        int missingId = R.id.enable_notifications_switch;
        SwitchCompat enableNotificationsSwitch = ViewBindings.findChildViewById(view, R.id.enable_notifications_switch);
        if (enableNotificationsSwitch != null) {
            missingId = R.id.enable_notifications_text;
            TextView enableNotificationsText = ViewBindings.findChildViewById(view, R.id.enable_notifications_text);
            if (enableNotificationsText != null) {
                missingId = R.id.notifications_description;
                TextView notificationsDescription = ViewBindings.findChildViewById(view, R.id.notifications_description);
                if (notificationsDescription != null) {
                    missingId = R.id.notifications_title;
                    TextView notificationsTitle = ViewBindings.findChildViewById(view, R.id.notifications_title);
                    if (notificationsTitle != null) {
                        // The root view is cast to LinearLayout, so the layout's root must be one
                        // or a ClassCastException is thrown.
                        inflatedBinding = new NotificationsFragmentBinding((LinearLayout) view, enableNotificationsSwitch,
                                enableNotificationsText, notificationsDescription, notificationsTitle);
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            // Fails at once with the resource name of the absent view rather than returning a
            // partly bound screen.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;

        // The @Inject fields are assigned here from the application's component, which needs
        // getActivity() to be non-null, so the fragment must be attached when onCreateView runs.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication)getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        oneSignalManager = component.oneSignalManager();
        preferences = component.preferences();

        // Apply the styled fonts.
        fontProvider.setFont(binding.notificationsTitle, "Poppins-Bold");
        // Title is bold; the description and the switch label share the regular face.
        fontProvider.setFont(binding.notificationsDescription, "Poppins-Regular");
        fontProvider.setFont(binding.enableNotificationsText, "Poppins-Regular");

        // Check the notification switch according to the one signal player's enabled value.
        boolean shouldEnable = false;
        Player player = preferences.getCurrentPlayer();
        // A null player, or a player that is not enabled, leaves the switch off.
        if (player != null && player.isEnabled())
            shouldEnable = true;
        // The checked state is set before the listener is attached, so this initial value does not
        // call the push manager.
        binding.enableNotificationsSwitch.setChecked(shouldEnable);

        // Add tap handler for the switch.
        binding.enableNotificationsSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Enable/disable the user's notifications according to the switch's state.
            oneSignalManager.setNotificationIsEnabled(preferences.getCurrentUser(), b);
        });

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        // The feature context is passed as the enum's label, but the sub-feature is passed as its
        // name().
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.NotificationPreferences.name());
        super.onResume();
    }
}
