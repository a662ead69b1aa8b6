/*
 * Holds a guest's registration card details for one hotel: guest, hotel and user ids, name, postal
 * address, passport number, phone, email, a PDF URL and whether the signature is the default. Each
 * of the 13 fields has a getter and a setter. Unlike CompanyInformationModel and
 * CreateProgramRegistrationCardRequest, the class does not implement Serializable, so Java
 * serialization rejects it.
 */
package ag.app.android.Model.RegistrationCard;

public class GuestRegistrationCard {


    /**
     * GuestId, HotelId and UserId are three separate identifiers, each stored as given with no
     * check that they belong together.
     */
    private String GuestId;
    private String HotelId;
    private String Name;
    private String Address;
    private String City;
    private String ZipCode;
    private String Country;
    private String PassportNumber;
    private String PhoneNumber;
    private String Email;
    private String PdfUrl;
    private String UserId;
    private boolean SignatureIsDefault;

    /**
     * Leaves every String null and SignatureIsDefault false until the setters are called.
     */
    public GuestRegistrationCard() {

    }

    /**
     * Twelve String parameters come before the boolean and are assigned by position, so two
     * swapped Strings compile but land in the wrong fields.
     */
    public GuestRegistrationCard(String guestId, String hotelId, String name, String address, String city, String zipCode, String country, String passportNumber,
            String phoneNumber, String email, String pdfUrl, String userId, boolean signatureIsDefault) {
        this.GuestId = guestId;
        this.HotelId = hotelId;
        this.Name = name;
        this.Address = address;
        this.City = city;
        this.ZipCode = zipCode;
        this.Country = country;
        this.PassportNumber = passportNumber;
        this.PhoneNumber = phoneNumber;
        this.Email = email;
        this.PdfUrl = pdfUrl;
        this.UserId = userId;
        this.SignatureIsDefault = signatureIsDefault;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getEmail() {
        return Email;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getName() {
        return Name;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public boolean isSignatureIsDefault() {
        return SignatureIsDefault;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSignatureIsDefault(boolean signatureIsDefault) {
        SignatureIsDefault = signatureIsDefault;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
