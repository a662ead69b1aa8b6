package ag.app.android.view.Grab.DetermineBookingFragment;

import java.util.HashMap;

/**
 * Metric payload counting one selection of an AeroGuest-ready hotel. It keeps the presenter it was
 * built for.
 */
class DetermineBookingFragmentPresenter$1 extends HashMap<String,  Integer> {
    public final DetermineBookingFragmentPresenter presenter;

    public DetermineBookingFragmentPresenter$1(DetermineBookingFragmentPresenter presenter){
        super();
        this.presenter = presenter;
        put("GrabDidSelectAGReadyHotel", 1);
    }
}
