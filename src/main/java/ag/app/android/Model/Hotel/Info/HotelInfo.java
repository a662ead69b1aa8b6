/*
 * Holds descriptive hotel content (an about text, a contact text, a content URL and a list of
 * image strings) as a plain mutable bean with no logic of its own.
 */
package ag.app.android.Model.Hotel.Info;

import java.util.List;

public class HotelInfo {
    private List<String> Images;
    private String ContentUrl;
    private String Contact;
    private String About;

    public HotelInfo() {
    }

    /**
     * Arguments run content URL, contact, about, images, which is not the field order. The list is
     * stored by reference, so later changes to the caller's list show through getImages.
     */
    public HotelInfo(String contentUrl, String contact, String about, List<String> images) {
        ContentUrl = contentUrl;
        Contact = contact;
        About = about;
        Images = images;
    }

    public String getAbout() {
        return About;
    }

    public String getContact() {
        return Contact;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setAbout(String about) {
        About = about;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setContentUrl(String contentUrl) {
        ContentUrl = contentUrl;
    }

    public void setImages(List<String> images) {
        Images = images;
    }
}
