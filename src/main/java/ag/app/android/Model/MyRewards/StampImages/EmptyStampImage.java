/*
 * Holds an image string for one empty stamp, paired with its order index, as a mutable
 * Serializable value. The constructor sets both fields, and the getters and setters read or
 * replace each one independently.
 */
package ag.app.android.Model.MyRewards.StampImages;

import java.io.Serializable;

public class EmptyStampImage implements Serializable {

    private int OrderIndex;
    private String Image;

    public EmptyStampImage (int orderIndex, String image) {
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
