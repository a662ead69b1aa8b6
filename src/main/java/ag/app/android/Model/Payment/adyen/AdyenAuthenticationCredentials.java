/*
 * Holds three Adyen setup strings (a client key, a client encryption key and an environment name)
 * as a plain bean. It can be filled all at once through the constructor or field by field through
 * the setters.
 */
package ag.app.android.Model.Payment.adyen;

public class AdyenAuthenticationCredentials {
    public AdyenAuthenticationCredentials() {
    }

    /**
     * Arguments are taken in the order client key, encryption key, environment. All three are
     * Strings, so a swapped call still compiles.
     */
    public AdyenAuthenticationCredentials(String clientKey, String clientEncryptionKey,
                                          String environment) {
        ClientKey = clientKey;
        ClientEncryptionKey = clientEncryptionKey;
        Environment = environment;
    }

    private String ClientKey;
    private String ClientEncryptionKey;
    private String Environment;

    public String getClientEncryptionKey() {
        return ClientEncryptionKey;
    }

    public String getClientKey() {
        return ClientKey;
    }

    public String getEnvironment() {
        return Environment;
    }

    public void setClientEncryptionKey(String clientEncryptionKey) {
        ClientEncryptionKey = clientEncryptionKey;
    }

    public void setClientKey(String clientKey) {
        ClientKey = clientKey;
    }

    public void setEnvironment(String environment) {
        Environment = environment;
    }
}
