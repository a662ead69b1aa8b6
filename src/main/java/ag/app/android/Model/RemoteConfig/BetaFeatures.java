/*
 * Holds the access rules for two features, UserCalendar and GrabHotelLocationSuggestion, each as a
 * Feature. Both stay null after the no-argument constructor until a setter assigns them, so
 * readers must allow for null. It implements Serializable, so Java serialization can carry it.
 */
package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;
import java.util.List;

public class BetaFeatures implements Serializable {
    private Feature UserCalendar;
    private Feature GrabHotelLocationSuggestion;

    public BetaFeatures() {
    }

    public BetaFeatures(List<Feature> features, Feature UserCalendar, Feature GrabHotelLocationSuggestion) {
        this.UserCalendar = UserCalendar;
        this.GrabHotelLocationSuggestion = GrabHotelLocationSuggestion;
    }

    public Feature getGrabHotelLocationSuggestion() {
        return GrabHotelLocationSuggestion;
    }

    public Feature getUserCalendar() {
        return UserCalendar;
    }

    public void setGrabHotelLocationSuggestion(Feature grabHotelLocationSuggestion) {
        GrabHotelLocationSuggestion = grabHotelLocationSuggestion;
    }

    public void setUserCalendar(Feature userCalendar) {
        UserCalendar = userCalendar;
    }

}
