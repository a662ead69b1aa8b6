/*
 * Carries the data for creating a program registration card: the guest's personal and contact
 * details, the program, company, signature and a PDF URL, plus income, discount ratio and a stamp
 * card. It is a Serializable bean with a no-argument constructor, one constructor that sets all 22
 * fields, and a getter and setter for each field. Nothing here validates or converts any value;
 * each is stored and returned exactly as given.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.MyRewards.StampCard;

import java.io.Serializable;

public class CreateProgramRegistrationCardRequest implements Serializable {

    private String ProgramId;
    /**
     * A plain int; after the no-argument constructor it stays 0 until set, as do Income and
     * DiscountRatio.
     */
    private int RegistrationCardVersion;
    private String Signature;
    private String CompanyId;
    private int Income;
    /**
     * The field shares its name with its type, which Java allows; serializing the request also
     * serializes this object, so it must then be Serializable.
     */
    private StampCard StampCard;
    private int DiscountRatio;
    /**
     * Kept as text with no date format enforced here, so whatever string the caller passes is
     * stored unchanged.
     */
    private String DateOfBirth;
    private String Gender;
    private String Nationality;
    private String Email;
    private String PhoneNumber;
    private String PassportNumber;
    private String Country;
    private String ZipCode;
    private String City;
    private String Address;
    private String Name;
    private String Title;
    private String PdfUrl;
    /**
     * Defaults to false until set.
     */
    private boolean SignatureIsDefault;
    private String UserId;

    public CreateProgramRegistrationCardRequest() {

    }

    /**
     * All 22 values are assigned by position; many neighbouring parameters are Strings, such as
     * country, zipCode, city, address, name and title, so swapping two of them compiles but stores
     * the wrong data.
     */
    public CreateProgramRegistrationCardRequest(String programId, int registrationCardVersion, String signature, String companyId, int income, StampCard stampCard,
            int discountRatio, String dateOfBirth, String gender, String nationality, String email, String phoneNumber, String passportNumber, String country,
            String zipCode, String city, String address, String name, String title, String pdfUrl, boolean signatureIsDefault, String userId) {
        this.ProgramId = programId;
        this.RegistrationCardVersion = registrationCardVersion;
        this.Signature = signature;
        this.CompanyId = companyId;
        this.Income = income;
        this.StampCard = stampCard;
        this.DiscountRatio = discountRatio;
        this.DateOfBirth = dateOfBirth;
        this.Gender = gender;
        this.Nationality = nationality;
        this.Email = email;
        this.PhoneNumber = phoneNumber;
        this.PassportNumber = passportNumber;
        this.Country = country;
        this.ZipCode = zipCode;
        this.City = city;
        this.Address = address;
        this.Name = name;
        this.Title = title;
        this.PdfUrl = pdfUrl;
        this.SignatureIsDefault = signatureIsDefault;
        this.UserId = userId;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getCountry() {
        return Country;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public int getDiscountRatio() {
        return DiscountRatio;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public int getIncome() {
        return Income;
    }

    public String getName() {
        return Name;
    }

    public String getNationality() {
        return Nationality;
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

    public String getProgramId() {
        return ProgramId;
    }

    public int getRegistrationCardVersion() {
        return RegistrationCardVersion;
    }

    public String getSignature() {
        return Signature;
    }

    public StampCard getStampCard() {
        return StampCard;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return UserId;
    }

    public String getZipCode() {
        return ZipCode;
    }

    /**
     * The getter is "is" plus the full field name, so bean-style tools read the property as
     * signatureIsDefault.
     */
    public boolean isSignatureIsDefault() {
        return SignatureIsDefault;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setDiscountRatio(int discountRatio) {
        DiscountRatio = discountRatio;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIncome(int income) {
        Income = income;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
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

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setRegistrationCardVersion(int registrationCardVersion) {
        RegistrationCardVersion = registrationCardVersion;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setSignatureIsDefault(boolean signatureIsDefault) {
        SignatureIsDefault = signatureIsDefault;
    }

    public void setStampCard(StampCard stampCard) {
        StampCard = stampCard;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
