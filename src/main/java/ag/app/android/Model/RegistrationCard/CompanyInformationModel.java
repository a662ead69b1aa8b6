/*
 * Holds a company's name, address and CVR value as a plain bean with getters and setters. Because
 * it is Serializable, writing it with Java serialization also requires the Address it holds to be
 * Serializable.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.Address;

import java.io.Serializable;

public class CompanyInformationModel implements Serializable {

    private String CompanyName;
    private Address CompanyAddress;
    private String CVR;

    public CompanyInformationModel() {

    }

    /**
     * Stores the references as given, without copying the Address.
     */
    public CompanyInformationModel(String companyName, Address companyAddress, String cvr) {
        this.CompanyName = companyName;
        CompanyAddress = companyAddress;
        CVR = cvr;
    }

    public String getCVR() {
        return CVR;
    }

    public Address getCompanyAddress() {
        return CompanyAddress;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCVR(String cvr) {
        CVR = cvr;
    }

    public void setCompanyAddress(Address companyAddress) {
        CompanyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
