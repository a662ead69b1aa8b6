/*
 * Holds one hotel image as a position, an image URL and a name. It is a Serializable holder with
 * no logic; the no-argument constructor leaves Position at 0 and both Strings null.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class HotelImage implements Serializable {
    /**
     * Primitive int, so it defaults to 0 and can never be null; an unset position reads the same
     * as an explicit 0.
     */
    private int Position;
    private String ImageUrl;
    private String Name;

    public HotelImage() {
    }

    public HotelImage(int position, String imageUrl, String name) {
        Position = position;
        ImageUrl = imageUrl;
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public int getPosition() {
        return Position;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
