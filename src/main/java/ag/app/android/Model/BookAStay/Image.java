/*
 * Serializable image record for a hotel or room: a relative path, a Type, room and characteristic
 * codes, and the hotel and room type strings. getPath does not return the stored value; it
 * prefixes a fixed base address, while setPath stores only the relative part.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Image implements Serializable {
    /**
     * Holds only the relative part; reading it through getPath yields the full address.
     */
    private String path;
    private Type type;
    private String roomCode;
    private String imageTypeCode;
    private String hotel;
    private String roomType;
    private String characteristicCode;

    public Image() {
    }

    /**
     * Builds a new string on each call by appending path to the fixed base; if path is null the
     * result ends in the text null, because StringBuilder.append writes a null reference that way.
     */
    public String getPath() {
        return new StringBuilder("http://photos.hotelbeds.com/giata/bigger/")
                .append(path).toString();
    }

    public Image(String path, Type type, String roomCode, String imageTypeCode, String hotel, String roomType, String characteristicCode) {
        this.path = path;
        this.type = type;
        this.roomCode = roomCode;
        this.imageTypeCode = imageTypeCode;
        this.hotel = hotel;
        this.roomType = roomType;
        this.characteristicCode = characteristicCode;
    }

    public String getCharacteristicCode() {
        return characteristicCode;
    }

    public String getHotel() {
        return hotel;
    }

    public String getImageTypeCode() {
        return imageTypeCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomType() {
        return roomType;
    }

    public Type getType() {
        return type;
    }

    public void setCharacteristicCode(String characteristicCode) {
        this.characteristicCode = characteristicCode;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public void setImageTypeCode(String imageTypeCode) {
        this.imageTypeCode = imageTypeCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setType(Type type) {
        this.type = type;
    }

}
