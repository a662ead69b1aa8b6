/*
 * A one-entry metric map, GrabDidSelectRegularHotel set to 1, in the shape the presenter's logger
 * takes; it also keeps the presenter it was built for.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import java.util.HashMap;

class DetermineBookingFragmentPresenterRegularHotelMetric extends HashMap<String,  Integer> {
    public final DetermineBookingFragmentPresenter presenter;

    public DetermineBookingFragmentPresenterRegularHotelMetric(DetermineBookingFragmentPresenter presenter){
        super();
        this.presenter = presenter;
        put("GrabDidSelectRegularHotel", 1);
    }
}
