/*
 * Pairs an image URL with an integer version; the no-argument constructor leaves the URL null and
 * the version 0, and nothing here changes the version on its own.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class ProfileImage implements Serializable {
    private int Version;
    private String Url;

    public ProfileImage() {}

    public ProfileImage(int version, String url) {
        Version = version;
        Url = url;
    }

    public String getUrl() {
        return Url;
    }

    public int getVersion() {
        return Version;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
