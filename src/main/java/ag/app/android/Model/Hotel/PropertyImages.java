/*
 * Holds a list of image strings with an accompanying number. Three constructors set none, one or
 * both values; imageNumber is a primitive int and stays 0 when it is not given.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.List;

public class PropertyImages implements Serializable {
    private List<String> images;
    private int imageNumber;

    public PropertyImages() {
    }

    /**
     * Leaves imageNumber at 0. The list is kept by reference, so later changes to it are visible
     * through getImages.
     */
    public PropertyImages(List<String> images) {
        this.images = images;
    }

    public PropertyImages(List<String> images, int imageNumber) {
        this.images = images;
        this.imageNumber = imageNumber;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
