/*
 * Serializable customer record with an id, phone number, preferred currency, a timestamp string
 * and an int sequence. The no-argument constructor leaves the strings null and Sequence at 0.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class Customer implements Serializable {

    private String Id;
    private String PhoneNumber;
    private String PreferredCurrency;
    /**
     * Kept as an unparsed string; nothing here reads, orders or compares it with Sequence.
     */
    private String Timestamp;
    private int Sequence;

    public Customer (){}

    /**
     * Arguments come in a different order from the fields: preferred currency, phone number,
     * timestamp and sequence, then id last.
     */
    public Customer(String preferredCurrency, String phoneNumber, String timestamp, int sequence, String id) {
        this.PreferredCurrency = preferredCurrency;
        this.PhoneNumber = phoneNumber;
        this.Timestamp = timestamp;
        this.Sequence = sequence;
        this.Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPreferredCurrency() {
        return PreferredCurrency;
    }

    public int getSequence() {
        return Sequence;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        PreferredCurrency = preferredCurrency;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
