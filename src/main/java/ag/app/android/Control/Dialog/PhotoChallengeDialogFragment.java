package ag.app.android.Control.Dialog;

/**
 * A screen that offers the photo choice sheet (PhotoChallengeDialog) to a child page, which then
 * receives the picked image.
 */
public interface PhotoChallengeDialogFragment {
    void onScreenShotClicked(PhotoChallengeDialogListener listener);
}
