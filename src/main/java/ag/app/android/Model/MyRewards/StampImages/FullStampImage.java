/*
 * Holds an image string for one full stamp, paired with its order index, in the same shape as
 * EmptyStampImage. It is mutable and Serializable, the constructor sets both fields, and the
 * setters replace either field alone.
 */
package ag.app.android.Model.MyRewards.StampImages;

import java.io.Serializable;

public class FullStampImage implements Serializable {

    private int OrderIndex;
    private String Image;

    public FullStampImage (int orderIndex, String image) {
        this.OrderIndex = orderIndex;
        this.Image = image;
    }

    public String getImage() {
        return Image;
    }

    public int getOrderIndex() {
        return OrderIndex;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setOrderIndex(int orderIndex) {
        OrderIndex = orderIndex;
    }
}
