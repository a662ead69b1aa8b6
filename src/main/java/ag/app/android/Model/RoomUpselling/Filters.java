/*
 * Describes one filter choice for room upselling: a category with a description and image, a room
 * count and a selected flag. The count can be set outright or grown with addNumberOfRooms, and
 * selection starts false whichever constructor is used.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

public class Filters implements Serializable {
    private String Category;
    private String Description;
    private int NumberOfRooms;
    private String ImageUrl;
    private boolean IsSelected;

    public Filters(){}

    public Filters(String category, String description, int numberOfRooms, String imageUrl) {
        Category = category;
        Description = description;
        NumberOfRooms = numberOfRooms;
        ImageUrl = imageUrl;
    }

    /**
     * Adds to the running count rather than replacing it; e.g. a count of 3 followed by
     * addNumberOfRooms(2) gives 5, and negative arguments subtract. The parameter shadows the
     * field, hence this.
     */
    public void addNumberOfRooms(int NumberOfRooms){
        this.NumberOfRooms+=NumberOfRooms;
    }

    public String getCategory() {
        return Category;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getNumberOfRooms() {
        return NumberOfRooms;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        NumberOfRooms = numberOfRooms;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
