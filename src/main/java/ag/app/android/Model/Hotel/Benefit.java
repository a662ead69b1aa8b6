package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * A benefit the hotel gives to guests who use the app. ActionUrl is the page that a tap opens.
 */
public class Benefit implements Serializable {
    private String Title;
    private String SubTitle;
    private String Description;
    private String ImageUrl;
    private String ActionUrl;

    public String getTitle() {
        return Title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getActionUrl() {
        return ActionUrl;
    }
}
