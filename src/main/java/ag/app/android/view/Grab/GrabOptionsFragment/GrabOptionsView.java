package ag.app.android.view.Grab.GrabOptionsFragment;

import ag.app.android.mvp.View;

/**
 * Interface for the view listing the ways of claiming a booking at a hotel.
 */
public interface GrabOptionsView extends View {
}
