package ag.app.android.view.UserManagement.LogIn;

/**
 * Runs two seconds after a Facebook log-in tap: both social buttons work again and the Facebook
 * loader is hidden, whether or not the log-in has finished.
 */
public final class FacebookLoginDelayedTask implements Runnable {

    private final LoginActivity activity;

    public FacebookLoginDelayedTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.loginLinkedInButton.setEnabled(true);
        activity.binding.loginFacebookButton.setEnabled(true);
        activity.showFacebookLoading(false);
    }
}
