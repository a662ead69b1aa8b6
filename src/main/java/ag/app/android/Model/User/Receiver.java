/*
 * Specializes User with its own first name, last name and phone number fields. The overridden
 * getters and setters use only these fields, while the email is handed solely to the User
 * constructor.
 */
package ag.app.android.Model.User;

public class Receiver extends User {
    private String FirstName;
    private String LastName;
    private String PhoneNumber;

    public Receiver() {
    }

    /**
     * Passes all four values up to the User constructor and also keeps the names and phone
     * locally, and the overrides return these local copies.
     */
    public Receiver(String firstName, String lastName, String phoneNumber, String email) {
        super(firstName, lastName, phoneNumber, email);
        this.FirstName = firstName;
        this.LastName = lastName;
        this.PhoneNumber = phoneNumber;
    }

    @Override
    public String getFirstName() {
        return FirstName;
    }

    @Override
    public String getLastName() {
        return LastName;
    }

    @Override
    public String getPhoneNumber() {
        return PhoneNumber;
    }

    @Override
    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    @Override
    public void setLastName(String lastName) {
        LastName = lastName;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
