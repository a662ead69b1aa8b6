/*
 * Holds one entry in a support conversation: author name, timestamp, avatar, text, image, ids, a
 * sender flag and a list item type. Several constructors fill different subsets, and any field not
 * given stays null, false or 0. getItemType does not always return the stored type, because for 1
 * and 2 it chooses between them from the sender flag. CommentList and Ticket hold instances of
 * this class.
 */
package ag.app.android.Model.Support;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key Fullname rather than the field's own
     * name FullName.
     */
    @SerializedName("Fullname")
    private String FullName;
    private String Timestamp;
    private String AvatarImage;
    private String CommentText;
    private String Identifier;
    private String CommentID;
    private boolean SentFromAeroguest;
    private String CommentImage;
    private int ItemType;

    public Comment() {
    }

    // types 1 and 2 are resolved by the sender: 1 when sent from Aeroguest, else 2
    public int getItemType() {
        // Stored 2 with the flag true gives 1, and stored 1 with the flag false gives 2. Stored 0
        // (the default) or 3 comes back unchanged.
        if (ItemType == 1 || ItemType == 2){
            return isSentFromAeroguest()? 1 : 2;
        }
        return ItemType;
    }

    /**
     * Sets only the item type, and all text, image and id fields stay null.
     */
    public Comment(int itemType) {
        ItemType = itemType;
    }

    /**
     * Builds a comment that carries only an image string.
     */
    public Comment(String commentImage) {
        CommentImage = commentImage;
    }

    public Comment(String fullName, String commentText, String identifier, String commentImage) {
        FullName = fullName;
        CommentText = commentText;
        Identifier = identifier;
        CommentImage = commentImage;
    }

    public Comment(String commentText, String identifier, String CommentID, String commentImage, String fullName) {
        CommentText = commentText;
        Identifier = identifier;
        this.CommentID = CommentID;
        CommentImage = commentImage;
        FullName = fullName;
    }

    /**
     * The full constructor leaves ItemType at 0, so getItemType returns 0 until setItemType is
     * called.
     */
    public Comment(String fullName, String timestamp, String avatarImage, String commentText, String identifier, String commentID, boolean sentFromAeroguest, String commentImage, String firstName, String lastName) {
        FullName = fullName;
        Timestamp = timestamp;
        AvatarImage = avatarImage;
        CommentText = commentText;
        Identifier = identifier;
        this.CommentID = commentID;
        SentFromAeroguest = sentFromAeroguest;
        CommentImage = commentImage;
    }


    public String getAvatarImage() {
        return AvatarImage;
    }

    public String getCommentID() {
        return CommentID;
    }

    public String getCommentImage() {
        return CommentImage;
    }

    public String getCommentText() {
        return CommentText;
    }

    public String getFullName() {
        return FullName;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public boolean isSentFromAeroguest() {
        return SentFromAeroguest;
    }

    public void setAvatarImage(String avatarImage) {
        AvatarImage = avatarImage;
    }

    public void setCommentID(String commentID) {
        CommentID = commentID;
    }

    public void setCommentImage(String commentImage) {
        CommentImage = commentImage;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public void setSentFromAeroguest(boolean sentFromAeroguest) {
        SentFromAeroguest = sentFromAeroguest;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
