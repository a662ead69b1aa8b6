/*
 * Holds the primary hotel image as three Strings: a latest-image value, an image URL and a name.
 * It is a plain Serializable holder with no logic of its own.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class PrimaryHotelImage implements Serializable {
    private String LatestImage;
    private String ImageUrl;
    private String Name;

    public PrimaryHotelImage() {
    }

    /**
     * Argument order is latest image, URL, name; all three are Strings, so a swapped pair compiles
     * without warning.
     */
    public PrimaryHotelImage(String latestImage, String imageUrl, String name) {
        LatestImage = latestImage;
        ImageUrl = imageUrl;
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLatestImage() {
        return LatestImage;
    }

    public String getName() {
        return Name;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLatestImage(String latestImage) {
        LatestImage = latestImage;
    }

    public void setName(String name) {
        Name = name;
    }
}
