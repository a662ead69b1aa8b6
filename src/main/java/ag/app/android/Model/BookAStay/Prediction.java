/*
 * Serializable search suggestion entry holding an id, display text, list item type, prediction and
 * group type strings, search index and geohash strings, an image link, a recent flag and user
 * coordinates. Several constructors fill different subsets of these fields, and the static
 * listContainsPlaceId scans a list for a matching id. The string constants are values for
 * ItemType, while the nested enums list values for the type fields, which are stored as plain
 * strings.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Prediction implements Serializable {

    /**
     * The text of SectionItemType and LastItemInSection differs from their names, so compare
     * ItemType against these constants rather than typed literals.
     */
    public static final String DefaultItemType = "Default";
    public static final String SectionItemType = "HeaderItemType";
    public static final String LastItemInSection = "LeadingItemType";
    public static final String ShowMoreItemType = "ShowMoreItemType";
    public static final String HotelItemType = "HotelItemType";

    private List<String> SearchInfo;
    private String Id;
    private String Description;
    private String ItemType;
    private String PredictionType;
    private String PredictionGroupType;
    private String ImageUrl;
    private String SearchIndex;
    private String SearchIndexExtended;
    private String GeoHash;
    private String GeoHashExtended;
    /**
     * Boxed Boolean that stays null after the empty, two-argument and four-argument constructors,
     * while the five- and ten-argument ones set false; getRecent can therefore return null.
     */
    private Boolean IsRecent;
    /**
     * Coordinates default to 0.0 and are set only through their setters; no constructor fills
     * them.
     */
    private double UserLat;
    private double UserLng;


    public Prediction() {
    }

    /**
     * Linear scan that returns true at the first element whose id equals the given one, skipping
     * null elements and null ids; an empty list gives false, and a null id never matches because
     * equals on a non-null string returns false for null.
     */
    public static boolean listContainsPlaceId(ArrayList<Prediction> list, String id) {

        for (Prediction p : list) {
            if (p != null && p.getId() != null && p.getId().equals(id))
                return true;
        }

        return false;
    }

    /**
     * Sets only ItemType and Description, leaving the id, type strings and IsRecent null.
     */
    public Prediction(String itemType, String description) {
        this.ItemType = itemType;
        this.Description = description;
    }

    public Prediction(String id, String description, String predictionGroupType, String predictionType) {
        this.Id = id;
        this.Description = description;
        this.PredictionGroupType = predictionGroupType;
        this.PredictionType = predictionType;
    }

    /**
     * Arguments run itemType, then predictionGroupType, then predictionType, the same
     * group-before-type order as the four-argument constructor; placeId is stored as Id.
     */
    public Prediction(String placeId, String description, String itemType, String predictionGroupType, String predictionType) {
        Id = placeId;
        Description = description;
        ItemType = itemType;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
        IsRecent = false;
    }

    /**
     * Here type becomes PredictionType and groupType becomes PredictionGroupType, with imageUrl
     * placed between them in the argument list; ItemType is left null.
     */
    public Prediction(String id, String description, String type, String imageUrl, String groupType,
                      String searchIndex,String searchIndexExtended, String geoHash, String geoHashExtended,List<String> searchInfo) {
        SearchInfo = searchInfo;
        Id = id;
        Description = description;
        ImageUrl = imageUrl;
        PredictionType = type;
        PredictionGroupType = groupType;
        SearchIndex = searchIndex;
        SearchIndexExtended = searchIndexExtended;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        IsRecent = false;
    }

    public String getDescription() {
        return Description;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getItemType() {
        return ItemType;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public Boolean getRecent() {
        return IsRecent;
    }

    public String getSearchIndex() {
        return SearchIndex;
    }

    public String getSearchIndexExtended() {
        return SearchIndexExtended;
    }

    public List<String> getSearchInfo() {
        return SearchInfo;
    }

    public double getUserLat() {
        return UserLat;
    }

    public double getUserLng() {
        return UserLng;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public void setRecent(Boolean recent) {
        IsRecent = recent;
    }

    public void setSearchIndex(String searchIndex) {
        SearchIndex = searchIndex;
    }

    public void setSearchIndexExtended(String searchIndexExtended) {
        SearchIndexExtended = searchIndexExtended;
    }

    public void setSearchInfo(List<String> searchInfo) {
        SearchInfo = searchInfo;
    }

    /**
     * Writes PredictionType; no setter is named after that field.
     */
    public void setType(String type) {
        this.PredictionType = type;
    }

    public void setUserLat(double userLat) {
        UserLat = userLat;
    }

    public void setUserLng(double userLng) {
        UserLng = userLng;
    }

    /**
     * The matching field holds a String, so this enum does not limit what PredictionType contains.
     */
    public enum PredictionType {
        Hotel, Organization, HotelByOrganizationSearchIndex, OrganizationByHotelSearchIndex,
        Area, Airport, TrainStation, BusStation, Landmark, Recent
    }

    public enum PredictionGroupType {
        AgPartner, Place
    }
}
