package ag.app.android.view.Profile.Information;

/**
 * Names the extra that tells the details screen which process to start when it opens.
 */
public final class YourDetailsViewPresenter {
    public static final String LAUNCH_PROCESS_KEY = "LaunchProcessKey";
}
