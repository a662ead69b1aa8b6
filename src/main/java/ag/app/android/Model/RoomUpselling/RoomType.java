/*
 * Holds one room type summary for display: its description, type label, top features, price with
 * currency, availability status and image URL. Every value is kept exactly as given and exposed
 * through plain getters and setters. UpgradeRoomOptions builds these from each room option.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.List;

public class RoomType implements Serializable {

    private String Description;
    private String Type;
    private List<RoomFeature> TopRoomFeatures;
    /**
     * Price and Currency are unparsed strings; nothing here formats, converts or checks them.
     */
    private String Price;
    private String Currency;
    private String AvailableStatus;
    private String ImageUrl;

    public RoomType() {
    }

    /**
     * Arguments are stored in the order description, type, features, price, currency, status,
     * image. The features list is kept by reference, so later changes to that list show through
     * getTopRoomFeatures.
     */
    public RoomType(String description, String type, List<RoomFeature> topRoomFeatures, String price, String currency, String availableStatus, String imageUrl) {
        Description = description;
        Type = type;
        TopRoomFeatures = topRoomFeatures;
        Price = price;
        Currency = currency;
        AvailableStatus = availableStatus;
        ImageUrl = imageUrl;
    }

    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPrice() {
        return Price;
    }

    public List<RoomFeature> getTopRoomFeatures() {
        return TopRoomFeatures;
    }

    public String getType() {
        return Type;
    }

    public void setAvailableStatus(String availableStatus) {
        AvailableStatus = availableStatus;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setTopRoomFeatures(List<RoomFeature> topRoomFeatures) {
        TopRoomFeatures = topRoomFeatures;
    }

    public void setType(String type) {
        Type = type;
    }
}
