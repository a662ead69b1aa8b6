package ag.app.android.view.Base;

import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.User.User;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/**
 * What the home and support tests share: a signed-in guest on the backend stand-in, waiting for
 * the app's calls, and reading what a screen shows.
 */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** A guest with an account and a session, stored in the app as after logging in. */
    public static State.Account signIn(Backend backend, AeroGuestApplication app) {
        forgetEarlierPresenters(app);
        State.Account account = backend.state.addAccount("Ada", "Guest", "+31612345678", "ada@example.org", "secret");
        Preferences preferences = app.component.preferences();
        preferences.setToken(backend.state.openSession(account));
        User user = new User("Ada", "Guest");
        user.setUserId(account.userId);
        preferences.setCurrentUser(user);
        return account;
    }

    /**
     * Screens of earlier tests stay resumed, and their presenters stay on the app-wide event bus:
     * they would answer this test's events with calls under an old session (and its logout). So
     * do the applications of earlier tests: they would bind this test's web socket service and
     * start its socket over.
     */
    @SuppressWarnings("unchecked")
    public static void forgetEarlierPresenters(AeroGuestApplication app) {
        try {
            java.lang.reflect.Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            java.util.Map<Object, ?> subscribers = (java.util.Map<Object, ?>) field.get(org.greenrobot.eventbus.EventBus.getDefault());
            for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) {
                if (subscriber instanceof ag.app.android.mvp.BasePresenter
                        || subscriber instanceof AeroGuestApplication && subscriber != app) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (also its delayed tasks) until the condition holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen with its profile tab open. */
    public static ag.app.android.view.Profile.ProfileFragment profileTab() throws InterruptedException {
        ag.app.android.view.Navigation.NavigationDrawerActivity home = org.robolectric.Robolectric.buildActivity(ag.app.android.view.Navigation.NavigationDrawerActivity.class).setup().get();
        home.binding.bottomNavigationView.setSelectedItemId(ag.app.android.R.id.action_profile);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.navigation_content) instanceof ag.app.android.view.Profile.ProfileFragment);
        return (ag.app.android.view.Profile.ProfileFragment) home.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.navigation_content);
    }

    /** Whether a shown TextView under root has this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
