/*
 * Describes one image entry: an order index, an image string and a version number, all stored
 * without checks.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class Images implements Serializable {
    /**
     * Nothing here sorts by or checks OrderIndex. Any ordering of a list of Images must be done by
     * the caller.
     */
    private int OrderIndex;
    private String Image;
    private int Version;

    public Images() {

    }

    public Images(int OrderIndex, String Image, int Version) {
        this.OrderIndex = OrderIndex;
        this.Image = Image;
        this.Version = Version;
    }

    public String getImage() {
        return Image;
    }

    public int getOrderIndex() {
        return OrderIndex;
    }

    public int getVersion() {
        return Version;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setOrderIndex(int orderIndex) {
        OrderIndex = orderIndex;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
