package ag.app.android;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Injection.ContextModule;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: it builds the component that every screen reads, and handles the events that
 * concern the whole session.
 */
public class AeroGuestApplication extends Application {

    public DaggerIApplicationsComponent.IApplicationsComponentImpl component;

    public DaggerIApplicationsComponent.IApplicationsComponentImpl getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default FirebaseApp (options from the resources), which Crashlytics and Remote Config
        // read; a no-op when the platform's init provider has started it already.
        FirebaseApp.initializeApp(this);
        component = DaggerIApplicationsComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        EventBus.getDefault().register(this);
    }

    /** The user's web socket, once bound (see onStartWebSocketMessage). */
    public WebSocketService webSocketService;

    private final ServiceConnection webSocketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A host that binds no service hands over no binder.
            if (!(binder instanceof WebSocketService.WebSocketBinder)) {
                return;
            }
            // getService builds the service's client, so it comes before startService.
            webSocketService = ((WebSocketService.WebSocketBinder) binder).getService();
            webSocketService.startService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            webSocketService = null;
        }
    };

    /**
     * Opens the user's web socket: the first message binds the service, which then connects; later
     * messages connect again only for a hard reset (a new login).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartWebSocketMessage(StartWebSocketMessage message) {
        if (webSocketService == null) {
            bindService(new Intent(this, WebSocketService.class), webSocketConnection, BIND_AUTO_CREATE);
        } else if (message.hardReset) {
            webSocketService.startService();
        }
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
