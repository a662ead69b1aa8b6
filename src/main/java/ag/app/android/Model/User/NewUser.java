/*
 * Holds eleven values describing a new user: first and last name, email, password, phone number
 * with a separate prefix, Facebook and LinkedIn ids, an image URL and two float values. Values
 * enter through either the eleven-argument constructor or the setters. The class only stores and
 * returns them and checks none of them.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class NewUser implements Serializable {

    private String FirstName;
    private String LastName;
    private String Email;
    private String Password;
    private String PhoneNumber;
    /**
     * Prefix is kept apart from PhoneNumber; nothing here joins the two.
     */
    private String Prefix;

    private String FacebookId;
    private String LinkedInId;
    private String ImageUrl;
    /**
     * TermsAndConditions and PrivacyPolicy are floats rather than flags, so they can hold any
     * numeric value; an instance built with the no-argument constructor holds 0.0 for both.
     */
    private float TermsAndConditions;
    private float PrivacyPolicy;

    public NewUser() {
    }

    /**
     * Parameters follow field order exactly: first name, last name, email, password, phone number,
     * prefix, Facebook id, LinkedIn id, image URL, then the two floats. Swapping two adjacent
     * strings still compiles, because they share a type.
     */
    public NewUser(String firstName, String lastName, String email, String password, String phoneNumber, String prefix, String facebookId, String linkedInId, String imageUrl, float termsAndConditions, float privacyPolicy) {
        FirstName = firstName;
        LastName = lastName;
        Email = email;
        Password = password;
        PhoneNumber = phoneNumber;
        Prefix = prefix;
        FacebookId = facebookId;
        LinkedInId = linkedInId;
        ImageUrl = imageUrl;
        TermsAndConditions = termsAndConditions;
        PrivacyPolicy = privacyPolicy;
    }

    public String getEmail() {
        return Email;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLinkedInId() {
        return LinkedInId;
    }

    public String getPassword() {
        return Password;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPrefix() {
        return Prefix;
    }

    public float getPrivacyPolicy() {
        return PrivacyPolicy;
    }

    public float getTermsAndConditions() {
        return TermsAndConditions;
    }


    public void setEmail(String email) {
        Email = email;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLinkedInId(String linkedInId) {
        LinkedInId = linkedInId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setPrivacyPolicy(float privacyPolicy) {
        PrivacyPolicy = privacyPolicy;
    }

    public void setTermsAndConditions(float termsAndConditions) {
        TermsAndConditions = termsAndConditions;
    }
}
