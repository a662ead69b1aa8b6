/*
 * Describes one hotel experience listing with its hotel id, name, location, details, a link with
 * its label, an image and a date. It is a Serializable holder with no logic. Every value,
 * including the date, is kept as raw text and is not parsed or checked here.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class Experience implements Serializable {
    private String HotelId;
    private String Id;
    private String Name;
    private String Location;
    private String ExperienceDetails;
    private String Url;
    private String UrlText;
    private String Image;
    /**
     * Kept as a String; nothing in this class parses or orders dates, so any comparison is left to
     * callers.
     */
    private String Date;

    public Experience() {
    }


    /**
     * Nine String arguments in field order: hotel id, id, name, location, details, url, url text,
     * image, date.
     */
    public Experience(String hotelId, String id, String name, String location, String experienceDetails, String Url, String urlText, String image, String date) {
        this.HotelId = hotelId;
        this.Id = id;
        this.Name = name;
        this.Location = location;
        this.ExperienceDetails = experienceDetails;
        // The "this." qualifier is needed on this line because the parameter Url has the same name
        // as the field; without it the assignment would set the parameter to itself and leave the
        // field null.
        this.Url = Url;
        this.UrlText = urlText;
        this.Image = image;
        this.Date = date;
    }

    public String getDate() {
        return Date;
    }

    public String getExperienceDetails() {
        return ExperienceDetails;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public String getLocation() {
        return Location;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public String getUrlText() {
        return UrlText;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setExperienceDetails(String experienceDetails) {
        ExperienceDetails = experienceDetails;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setUrlText(String urlText) {
        UrlText = urlText;
    }
}
