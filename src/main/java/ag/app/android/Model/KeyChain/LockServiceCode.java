package ag.app.android.Model.KeyChain;

/**
 * Bean class that holds the Bluetooth UUID.
 * Setter and Getter methods are defined.
 */

public class LockServiceCode {
    /**
     * Holds an int, not a java.util.UUID; here the name UUID refers to this field.
     */
    private int UUID;

    public LockServiceCode(int UUID) {
        this.UUID = UUID;
    }

    public LockServiceCode() {
    }

    public int getUUID() {
        return UUID;
    }

    public void setUUID(int UUID) {
        this.UUID = UUID;
    }

}
