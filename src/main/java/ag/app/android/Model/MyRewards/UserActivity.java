/*
 * Pairs a date string with a map of event strings for one activity entry. There is no no-argument
 * constructor, so both values are needed up front, and the map is kept by reference.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;
import java.util.Map;

public class UserActivity implements Serializable {
    private String date;
    private Map<String, String> events;

    public UserActivity(String date, Map<String, String> events) {
        this.date = date;
        this.events = events;
    }

    public String getDate() {
        return date;
    }

    public Map<String, String> getEvents() {
        return events;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvents(Map<String, String> events) {
        this.events = events;
    }
}
