/*
 * Holds an encrypted key and an encrypted payload as one pair. Gson maps the two fields to the
 * JSON keys encryptedKey and encryptedPayload, and the class is package-private, so only classes
 * in this package can build it.
 */
package ag.app.android.Model.Payment.SubClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class ApexxData implements Serializable {

    @SerializedName("encryptedKey")
    private String EncryptedKey;

    @SerializedName("encryptedPayload")
    private String EncryptedPayload;

    public ApexxData() {
    }

    /**
     * Takes the payload before the key, the reverse of the field order, so two swapped String
     * arguments compile and silently exchange the values.
     */
    public ApexxData(String encryptedPayload, String encryptedKey) {
        this.EncryptedPayload = encryptedPayload;
        this.EncryptedKey = encryptedKey;
    }

    public String getEncryptedKey() {
        return EncryptedKey;
    }

    public String getEncryptedPayload() {
        return EncryptedPayload;
    }

    public void setEncryptedKey(String encryptedKey) {
        EncryptedKey = encryptedKey;
    }

    public void setEncryptedPayload(String encryptedPayload) {
        EncryptedPayload = encryptedPayload;
    }
}
