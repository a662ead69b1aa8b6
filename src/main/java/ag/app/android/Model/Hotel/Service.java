/*
 * Describes one service entry with a name, icon and action URLs, a type, a metric name, content, a
 * description and notification state; it only stores and returns these values. HasNotifications
 * and NotificationCount are set separately and nothing keeps them in step, so HasNotifications
 * false with NotificationCount 3 can be stored.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class Service implements Serializable {
    private String Name;
    private String IconUrl;
    private String ActionUrl;
    private String Type;
    private String MetricName;
    private String Content;
    private String Description;
    /**
     * A boxed Boolean can be null, unlike the int count. Unboxing a null result of
     * getHasNotifications in a condition throws NullPointerException, so check for null first or
     * compare with Boolean.TRUE.equals.
     */
    private Boolean HasNotifications;
    private int NotificationCount;

    /**
     * Leaves HasNotifications null and NotificationCount 0.
     */
    public Service() {
    }

    public Service(String name, String iconUrl, String actionUrl, String type, String metricName, String content, String description, Boolean hasNotifications, int notificationCount) {
        Name = name;
        IconUrl = iconUrl;
        ActionUrl = actionUrl;
        Type = type;
        MetricName = metricName;
        Content = content;
        Description = description;
        HasNotifications = hasNotifications;
        NotificationCount = notificationCount;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public String getContent() {
        return Content;
    }

    public String getDescription() {
        return Description;
    }

    public Boolean getHasNotifications() {
        return HasNotifications;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getMetricName() {
        return MetricName;
    }

    public String getName() {
        return Name;
    }

    public int getNotificationCount() {
        return NotificationCount;
    }

    public String getType() {
        return Type;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHasNotifications(Boolean hasNotifications) {
        HasNotifications = hasNotifications;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setMetricName(String metricName) {
        MetricName = metricName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNotificationCount(int notificationCount) {
        NotificationCount = notificationCount;
    }

    public void setType(String type) {
        Type = type;
    }
}
