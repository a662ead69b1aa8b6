/*
 * A one-entry metric map, GrabDidSelectAGReadyHotel set to 1, in the shape the presenter's logger
 * takes; it also keeps the presenter it was built for.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import java.util.HashMap;

class DetermineBookingFragmentPresenterAGReadyHotelMetric extends HashMap<String,  Integer> {
    public final DetermineBookingFragmentPresenter presenter;

    public DetermineBookingFragmentPresenterAGReadyHotelMetric(DetermineBookingFragmentPresenter presenter){
        super();
        this.presenter = presenter;
        put("GrabDidSelectAGReadyHotel", 1);
    }
}
