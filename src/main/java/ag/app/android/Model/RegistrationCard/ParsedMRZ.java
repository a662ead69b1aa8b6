/*
 * Plain value holder for the data read from a document's machine-readable zone. It carries a
 * validity flag plus nine strings: document type and number, issuing country, expiry, first and
 * last name, gender, nationality and birth date. Every field is public and also has a getter and
 * setter, so callers may use either path and both see the same state. It is carried inside
 * PassportResponse. Because it is Serializable with only String and boolean fields, it needs
 * nothing more for Java serialization.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

public class ParsedMRZ implements Serializable {
    /**
     * The field and the isValid() method share a name, which Java allows because fields and
     * methods live in separate namespaces. setValid writes this same field.
     */
    public boolean isValid;
    public String DocumentType;
    public String DocumentNumber;
    public String IssuingCountryISO;
    public String ExpireDate;
    public String FirstName;
    public String LastName;
    public String Gender;
    public String NationalityISO;
    /**
     * Dates are kept as raw strings and no format is parsed or checked here, so a consumer must
     * know the layout the producer used.
     */
    public String DateOfBirth;

    /**
     * Leaves isValid false and every string null, so readers must handle null fields.
     */
    public ParsedMRZ() {
    }

    /**
     * Positional arguments follow the field order, with firstName before lastName. Since nine
     * parameters are Strings, swapping two of them still compiles.
     */
    public ParsedMRZ(boolean isValid, String documentType, String documentNumber, String issuingCountryISO, String expireDate, String firstName, String lastName, String gender, String nationalityISO, String dateOfBirth) {
        this.isValid = isValid;
        DocumentType = documentType;
        DocumentNumber = documentNumber;
        IssuingCountryISO = issuingCountryISO;
        ExpireDate = expireDate;
        FirstName = firstName;
        LastName = lastName;
        Gender = gender;
        NationalityISO = nationalityISO;
        DateOfBirth = dateOfBirth;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getDocumentType() {
        return DocumentType;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getIssuingCountryISO() {
        return IssuingCountryISO;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNationalityISO() {
        return NationalityISO;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        DocumentType = documentType;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIssuingCountryISO(String issuingCountryISO) {
        IssuingCountryISO = issuingCountryISO;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNationalityISO(String nationalityISO) {
        NationalityISO = nationalityISO;
    }
}
