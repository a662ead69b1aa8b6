package ag.app.android.Model;

import java.io.Serializable;

/**
 * What an NFC scan read from a passport chip: the holder's data, the face image (base64) and the
 * two MRZ lines. Kept on the device per user.
 */
public class PassportInfo implements Serializable {
    private String Surname;
    private String BirthDate;
    private String Type;
    private String CountryCode;
    private String GivenName;
    private String Nationality;
    private String ExpiryDate;
    private char Sex;
    private String PassportNo;
    private String Image;
    private String TopMRZLine;
    private String BottomMRZLine;

    public PassportInfo(String surname, String birthDate, String type, String countryCode, String givenName, String nationality,
                        String expiryDate, char sex, String passportNo, String image, String topMRZLine, String bottomMRZLine) {
        Surname = surname;
        BirthDate = birthDate;
        Type = type;
        CountryCode = countryCode;
        GivenName = givenName;
        Nationality = nationality;
        ExpiryDate = expiryDate;
        Sex = sex;
        PassportNo = passportNo;
        Image = image;
        TopMRZLine = topMRZLine;
        BottomMRZLine = bottomMRZLine;
    }

    public String getSurname() {
        return Surname;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getType() {
        return Type;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getGivenName() {
        return GivenName;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public char getSex() {
        return Sex;
    }

    public String getPassportNo() {
        return PassportNo;
    }

    public String getImage() {
        return Image;
    }

    public String getTopMRZLine() {
        return TopMRZLine;
    }

    public String getBottomMRZLine() {
        return BottomMRZLine;
    }
}
