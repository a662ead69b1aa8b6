package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * An extra that the hotel offers to a booking, shown among the hotel's services. ActionUrl is the
 * page that a tap opens.
 */
public class AddOns implements Serializable {
    private String Name;
    private String IconUrl;
    private String ActionUrl;

    public String getName() {
        return Name;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getActionUrl() {
        return ActionUrl;
    }
}
