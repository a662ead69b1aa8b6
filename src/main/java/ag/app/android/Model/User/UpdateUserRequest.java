/*
 * Gathers a user's profile values (id, names, birth date, address, passport, country, nationality,
 * gender, title and username) into one serializable object. It is filled field by field through
 * the constructors and setters, or in one call to setUser, which copies them from a User and
 * derives Country from the user's address.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class UpdateUserRequest implements Serializable {
    private String Id;
    private String FirstName;
    private String LastName;
    private String BirthDate;
    /**
     * Stored as given by the constructor or setter, without copying, so later edits to that
     * Address object show here.
     */
    private Address Address;
    private String Passport;
    private String Country;
    private String Nationality;
    private String Gender;
    private String Title;
    private String Username;

    public UpdateUserRequest() {
    }

    /**
     * Copies each profile value from the given user in field order. Any exception stops the copy
     * at that point and is only printed, so fields assigned before the failure keep their new
     * values and the rest keep their old ones. A null user fails on the first read and leaves this
     * object unchanged.
     */
    public void setUser(User user) {
        try {
            this.Id = user.getUserId();
            this.FirstName = user.getFirstName();
            this.LastName = user.getLastName();
            this.BirthDate = user.getBirthDate();
            this.Address = user.getAddress();
            Passport = user.getPassport();
            // Country is taken from the user's address rather than from a separate user value; a
            // null address gives a null Country instead of an exception.
            this.Country = user.getAddress() != null ? user.getAddress().getCountry() : null;
            Nationality = user.getNationality();
            Gender = user.getGender();
            Title = user.getTitle();
            Username = user.getUsername();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ten-argument form, the same as the next constructor except that Username is left null.
     */
    public UpdateUserRequest(String id, String firstName, String lastName, String birthDate, ag.app.android.Model.User.Address address, String passport, String country, String nationality, String gender, String title) {
        Id = id;
        FirstName = firstName;
        LastName = lastName;
        BirthDate = birthDate;
        Address = address;
        Passport = passport;
        Country = country;
        Nationality = nationality;
        Gender = gender;
        Title = title;
    }

    /**
     * Assigns every field, including Username; Country is taken as passed rather than derived from
     * the address as setUser does.
     */
    public UpdateUserRequest(String id, String firstName, String lastName, String birthDate, ag.app.android.Model.User.Address address, String passport, String country, String nationality, String gender, String title, String username) {
        Id = id;
        FirstName = firstName;
        LastName = lastName;
        BirthDate = birthDate;
        Address = address;
        Passport = passport;
        Country = country;
        Nationality = nationality;
        Gender = gender;
        Title = title;
        Username = username;
    }

    public Address getAddress() {
        return Address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCountry() {
        return Country;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPassport() {
        return Passport;
    }

    public String getTitle() {
        return Title;
    }

    public String getUsername() {
        return Username;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
