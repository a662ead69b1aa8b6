/*
 * Groups room features under one category name. Equality and hashCode look only at category, so
 * two models with the same category but different feature lists count as equal and collapse to one
 * entry in a set or as one map key.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FeatureModel implements Serializable{

    private String category;
    private List<RoomFeature> roomFeatures;

    public FeatureModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureModel that = (FeatureModel) o;
        // Calls equals on this model's category, so that field must be non-null here, whereas
        // Objects.hash in hashCode accepts a null category.
        return category.equals(that.category);
    }

    public FeatureModel(String category, List<RoomFeature> roomFeatures) {
        this.category = category;
        this.roomFeatures = roomFeatures;
    }

    public FeatureModel(String category) {
        this.category = category;
    }


    public String getCategory() {
        return category;
    }

    public List<RoomFeature> getRoomFeatures() {
        return roomFeatures;
    }

    @Override
    public int hashCode() {
        return Objects.hash(category);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRoomFeatures(List<RoomFeature> roomFeatures) {
        this.roomFeatures = roomFeatures;
    }
}
