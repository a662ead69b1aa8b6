package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Groups an UpdateInterval and a CalendarSearchInterval for the user-calendar feature. Each field
 * has the same name as its type. Both are null after the no-argument constructor until set. The
 * constructor stores its grabUpdateInterval argument in UpdateInterval and its second argument in
 * CalendarSearchInterval, both by reference.
 */
public class UserCalendarEvent implements Serializable {
    private UpdateInterval UpdateInterval;
    private CalendarSearchInterval CalendarSearchInterval;

    public UserCalendarEvent(){

    }

    public UserCalendarEvent(UpdateInterval grabUpdateInterval, ag.app.android.Model.RemoteConfig.CalendarSearchInterval calendarSearchInterval) {
        this.UpdateInterval = grabUpdateInterval;
        this.CalendarSearchInterval = calendarSearchInterval;
    }

    public ag.app.android.Model.RemoteConfig.CalendarSearchInterval getCalendarSearchInterval() {
        return CalendarSearchInterval;
    }

    public ag.app.android.Model.RemoteConfig.UpdateInterval getUpdateInterval() {
        return UpdateInterval;
    }

    public void setCalendarSearchInterval(ag.app.android.Model.RemoteConfig.CalendarSearchInterval calendarSearchInterval) {
        CalendarSearchInterval = calendarSearchInterval;
    }

    public void setUpdateInterval(ag.app.android.Model.RemoteConfig.UpdateInterval updateInterval) {
        UpdateInterval = updateInterval;
    }
}
