/*
 * Final sign-up screen asking whether to enable push notifications. Either button records a
 * metric, saves the choice for the current user through `OneSignalManager`, then opens the
 * navigation drawer activity and finishes the hosting one.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.aeroguest.databinding.NotificationSettingsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

public class EnableNotificationsFragment extends BaseFragment {

    @Inject
    public Preferences preferences;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public AGLogger logger;

    @Inject
    public FontProvider fontProvider;

    public NotificationSettingsFragmentBinding binding;

    public void continueToNextActivity() {

        // `FLAG_ACTIVITY_CLEAR_TOP` removes activities above an existing instance. Finishing the
        // host below keeps back navigation from returning to this screen.
        final Intent intent = new Intent(getActivity(), NavigationDrawerActivity.class);

        //clear the activities on top of the target if it is already running
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = NotificationSettingsFragmentBinding.inflate(inflater, container, false);

        // Each dependency is fetched again from the application component, replacing any injected
        // value. This needs an attached activity whose application is `AeroGuestApplication`, or
        // the cast fails.
        fontProvider = ((AeroGuestApplication) getActivity().getApplication()).getComponent().fontProvider();
        this.oneSignalManager = ((AeroGuestApplication) getActivity().getApplication()).getComponent().oneSignalManager();
        this.preferences = ((AeroGuestApplication) getActivity().getApplication()).getComponent().preferences();
        final Gson gson = ((AeroGuestApplication) getActivity().getApplication()).getComponent().provideGson();
        logger = ((AeroGuestApplication) getActivity().getApplication()).getComponent().providesLogger();

        // Fonts are looked up by name and applied to the heading, the body text and the skip
        // button.
        fontProvider.setFont(binding.oneLastThingText, "Poppins-Bold");
        fontProvider.setFont(binding.receiveNotificationsText, "Poppins-Regular");
        fontProvider.setFont(binding.skipButton, "Poppins-Bold");

        binding.enableNotificationButton.setOnClickListener((v) -> {
            logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidTapEnableNotifications", 1);
            }});

            // Both buttons take the same path apart from this flag: true here, false for skip.
            oneSignalManager.setNotificationIsEnabled(preferences.getCurrentUser(), true);
            continueToNextActivity();
        });

        binding.skipButton.setOnClickListener((v) -> {
            logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidTapSkipNotifications", 1);
            }});

            oneSignalManager.setNotificationIsEnabled(preferences.getCurrentUser(), false);
            continueToNextActivity();
        });

        return binding.getRoot();
    }
}
