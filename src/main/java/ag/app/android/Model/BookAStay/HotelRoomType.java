/*
 * Serializable room type entry that ties a HotelId to a TypeCode, with a text Description and an
 * ImageURL string, all four read and set through plain accessors.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelRoomType implements Serializable {
    private String HotelId;
    private String TypeCode;
    private String Description;
    /**
     * ImageURL is returned exactly as stored, unlike Image.getPath, which adds a fixed prefix to
     * its stored path.
     */
    private String ImageURL;


    public HotelRoomType() {
    }

    public HotelRoomType(String hotelId, String typeCode, String description, String imageURL) {
        this.HotelId = hotelId;
        this.TypeCode = typeCode;
        this.Description = description;
        this.ImageURL = imageURL;
    }

    public String getDescription() {
        return Description;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }
}
