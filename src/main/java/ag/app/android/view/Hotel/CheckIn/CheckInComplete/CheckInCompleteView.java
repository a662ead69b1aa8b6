package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.mvp.View;

/**
 * The arrival-time page as its presenter sees it.
 */
public interface CheckInCompleteView extends View {
    /**
     * hotelColor may be null; the page then stays black.
     */
    void setupView(String hotelColor);
}
