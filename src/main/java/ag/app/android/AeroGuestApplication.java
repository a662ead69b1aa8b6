package ag.app.android;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Injection.ContextModule;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.app.Application;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: it builds the component that every screen reads, and handles the events that
 * concern the whole session.
 */
public class AeroGuestApplication extends Application {

    public DaggerIApplicationsComponent.IApplicationsComponentImpl component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerIApplicationsComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        EventBus.getDefault().register(this);
    }

    /**
     * Ends the session: the token and the stored user are dropped and the guest is sent to the
     * login screen, on top of an empty task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutUserMessage(LogoutUserMessage message) {
        Preferences preferences = component.preferences();
        preferences.setToken("");
        preferences.setCurrentUser(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("LogoutReason", message.reason);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
