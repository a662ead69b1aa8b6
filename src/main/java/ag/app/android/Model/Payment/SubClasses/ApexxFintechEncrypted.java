/*
 * Carries an encrypted payload and key at the top level, plus a nested ApexxData pair under the
 * JSON key data, with Gson using the SerializedName keys shown. The two levels are independent, so
 * setting one pair never changes the other.
 */
package ag.app.android.Model.Payment.SubClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApexxFintechEncrypted implements Serializable {

    @SerializedName("encryptedPayload")
    private String EncryptedPayload;

    @SerializedName("encryptedKey")
    private String EncryptedKey;

    /**
     * Public and also reached through getData and setData, which read and write this same field.
     * It stays null after the no-arg constructor until something assigns it.
     */
    @SerializedName("data")
    public ApexxData data;

    public ApexxFintechEncrypted() {
    }

    /**
     * Argument order is data, then payload, then key. The two strings go only into the top-level
     * fields, not into data.
     */
    public ApexxFintechEncrypted(ApexxData data, String encryptedPayload, String encryptedKey) {
        this.EncryptedPayload = encryptedPayload;
        this.EncryptedKey = encryptedKey;
        this.data = data;
    }

    public ApexxData getData() {
        return data;
    }

    public String getEncryptedKey() {
        return EncryptedKey;
    }

    public String getEncryptedPayload() {
        return EncryptedPayload;
    }

    public void setData(ApexxData data) {
        this.data = data;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.EncryptedKey = encryptedKey;
    }

    public void setEncryptedPayload(String encryptedPayload) {
        this.EncryptedPayload = encryptedPayload;
    }
}
