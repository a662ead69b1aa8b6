package ag.app.android.Event;

import ag.app.android.Model.Map.LocationSearchPlace;

/**
 * Posted on the event bus when a destination is picked in the destination search (or the guest's
 * own location is used); the hotel search runs for it. A null place searches again with the saved
 * filter.
 */
public class AutoCompleteSearchResult {
    private final LocationSearchPlace place;
    private final boolean fromUserLocation;

    public AutoCompleteSearchResult(LocationSearchPlace place, boolean fromUserLocation) {
        this.place = place;
        this.fromUserLocation = fromUserLocation;
    }

    public LocationSearchPlace getPlace() {
        return place;
    }

    public boolean isFromUserLocation() {
        return fromUserLocation;
    }
}
