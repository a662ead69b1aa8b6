package ag.app.android.view.Grab;

/**
 * Enables the search field of the grab flow again once a chosen hotel's options are on their way.
 */
public final class GrabSearchBarEnableRunnable implements Runnable {
    public final GrabActivity activity;

    public GrabSearchBarEnableRunnable(GrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.searchBarEditText.setEnabled(true);
    }
}
