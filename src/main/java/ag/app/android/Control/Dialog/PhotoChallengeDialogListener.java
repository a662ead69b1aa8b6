package ag.app.android.Control.Dialog;

import java.io.File;
import java.util.List;

/**
 * Receives the image files picked in a PhotoChallengeDialog.
 */
public interface PhotoChallengeDialogListener {
    void imageSelectedCallback(List<File> files);
}
