/*
 * Pairs a logo image URL string with an int version and stores values only. The no-argument
 * constructor leaves the URL null and the version 0.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class ProgramLogo implements Serializable {

    private int Version;
    private String ImageUrl;

    public ProgramLogo() {

    }

    public ProgramLogo(int Version, String ImageUrl) {
        this.Version = Version;
        this.ImageUrl = ImageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getVersion() {
        return Version;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
