/*
 * Describes one room feature, keyed by its code, with a category, description, image, priority, a
 * room count and selected and disabled flags. Equality and hashing use only the code, so two
 * features with the same code but different counts or flags match in lists and sets. Code must be
 * set before either is called, since both call methods on it.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

public class RoomFeature implements Serializable {

    private String Code;
    private String Category;
    private String Description;
    private String ImageUrl;
    private int NumberOfRooms;
    private int Priority;
    /**
     * Both flags start false, and neither constructor sets them; only the setters change them.
     */
    private boolean selected = false;
    private boolean isDisabled = false;


    public RoomFeature() {
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }


        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }


        RoomFeature roomFeature = (RoomFeature) obj;
        // Calls equals on this feature's code, so a null code here throws NullPointerException,
        // while a null code on the other feature just gives false.
        return this.getCode().equals(roomFeature.getCode());
    }

    /**
     * Leaves NumberOfRooms at 0; the six-argument constructor adds it as its first parameter.
     */
    public RoomFeature(String description, String imageUrl, int priority, String category, String code) {
        Description = description;
        ImageUrl = imageUrl;
        Priority = priority;
        Category = category;
        Code = code;
    }

    public RoomFeature(int numberOfROoms, String description, String imageUrl, int priority, String category, String code) {
        NumberOfRooms = numberOfROoms;
        Description = description;
        ImageUrl = imageUrl;
        Priority = priority;
        Category = category;
        Code = code;
    }

    public String getCategory() {
        return Category;
    }

    public String getCode() {
        return Code;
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

    public int getPriority() {
        return Priority;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * equals() compares by code, so hashCode() does as well.
     */
    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setNumberOfRooms(int numberOfROoms) {
        NumberOfRooms = numberOfROoms;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
