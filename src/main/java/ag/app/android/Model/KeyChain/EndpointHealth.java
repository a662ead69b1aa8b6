/*
 * Carries the health of a key chain endpoint for one external mobile key: the invitation code and
 * endpoint id that identify the endpoint, plus a status string, percentage, label, description and
 * request delay. The string constants name the status values.
 * EndpointHealthCache.AddToEndpointHealthCache caches only results whose status is
 * ActiveKeychainWithIssuedCredential. MapEndpointHealth rebuilds an EndpointHealth from such a
 * cache, so the pair converts between the live object and its per-key cached form.
 */
package ag.app.android.Model.KeyChain;

import ag.app.android.Utils.TextUtils;

import java.io.Serializable;

/**
 * Bean class that holds the device key chain endpoint credential health information.
 */

public class EndpointHealth implements Serializable {


    /**
     * Each value equals its constant's name. AddToEndpointHealthCache compares against
     * ActiveKeychainWithIssuedCredential with equals, so the case must match exactly.
     */
    public static final String ActiveKeychain = "ActiveKeychain";
    public static final String ActiveKeychainMissingCredentials = "ActiveKeychainMissingCredentials";
    public static final String RevokedKey = "RevokedKey";
    public static final String ActiveKeychainWithIssuedCredential = "ActiveKeychainWithIssuedCredential";
    public static final String ActiveKeychainWithIssuingCredential = "ActiveKeychainWithIssuingCredential";
    public static final String AcknowledgedEndpoint = "AcknowledgedEndpoint";
    public static final String TimedOutEndpoint = "TimedOutEndpoint";
    public static final String UnableToFindEndpoint = "UnableToFindEndpoint";
    public static final String ReceivedEndpoint = "ReceivedEndpoint";
    public static final String TerminatedEndpoint = "TerminatedEndpoint";

    private String EndpointStatus;
    private int EndpointStatusPercentage;
    private String InvitationCode;
    private String EndpointId;
    private String ExternalMobileKeyId;
    private String Label;
    private String Description;
    /**
     * This field has no counterpart in CredentialHealthCache, so an EndpointHealth built by
     * MapEndpointHealth always has a delay of 0.
     */
    private int RequestDelay;


    /**
     * Sets only the identifying fields. Status, percentage, label and description stay null or 0
     * until MapEndpointHealth copies them from a cache entry.
     */
    public EndpointHealth(String invitationCode, String endpointId){
        InvitationCode = invitationCode;
        EndpointId = endpointId;
    }

    public EndpointHealth(String endpointStatus, int endpointStatusPercentage, String invitationCode, String endpointId, String externalMobileKeyId, String label, String description, int requestDelay  ){
        EndpointStatus = endpointStatus;
        EndpointStatusPercentage = endpointStatusPercentage;
        InvitationCode = invitationCode;
        EndpointId = endpointId;
        ExternalMobileKeyId = externalMobileKeyId;
        Label = label;
        Description = description;
        RequestDelay = requestDelay;
    }

    public EndpointHealth() {
    }

    public String getDescription() {
        return Description;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public int getEndpointPercentage() {
        return EndpointStatusPercentage;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public String getExternalMobileKeyId() {
        return ExternalMobileKeyId;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public String getLabel() {
        return Label;
    }

    public int getRequestDelay() { return RequestDelay; }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setEndpointId(String endpointId) {
        this.EndpointId = endpointId;
    }

    public void setEndpointPercentage(int endpointPercentage) {
        this.EndpointStatusPercentage = endpointPercentage;
    }

    public void setEndpointStatus(String endpointStatus) {
        this.EndpointStatus = endpointStatus;
    }

    public void setExternalMobileKeyId(String externalMobileKeyId) {
        this.ExternalMobileKeyId = externalMobileKeyId;
    }

    public void setInvitationCode(String invitationCode) {
        this.InvitationCode = invitationCode;
    }

    public void setLabel(String label) {
        this.Label = label;
    }

    public void setRequestDelay(int requestDelay) {
        this.RequestDelay = requestDelay;
    }

    /**
     * Builds an EndpointHealth for one key from a cached endpoint. A null cache gives an empty
     * object with every field null or 0. Otherwise the endpoint id and invitation code always come
     * across, and the health fields are copied only when the key passes the isBlank check and the
     * cache's map is non-null and holds it. Example: the map {"k1": 75,
     * ActiveKeychainWithIssuedCredential} with key "k1" gives percentage 75 and that status; key
     * "k2" gives only the ids, with a null status.
     */
    public static EndpointHealth MapEndpointHealth(EndpointHealthCache endpointHealthCache, String externalMobileKeyId){
        if(endpointHealthCache == null){
            return new EndpointHealth();
        }

        EndpointHealth endpointHealth = new EndpointHealth(endpointHealthCache.getInvitationCode(), endpointHealthCache.getEndpointId());
        // containsKey is checked before get, so a missing key leaves the health fields unset
        // instead of reading through a null entry. Entries written by AddToEndpointHealthCache
        // always carry the ActiveKeychainWithIssuedCredential status.
        if(!TextUtils.isBlank(externalMobileKeyId) && endpointHealthCache.getCredentialHealthCaches() != null && endpointHealthCache.getCredentialHealthCaches().containsKey(externalMobileKeyId)) {
            CredentialHealthCache credentialHealthCache = endpointHealthCache.getCredentialHealthCaches().get(externalMobileKeyId);
            endpointHealth.setEndpointPercentage(credentialHealthCache.getEndpointPercentage());
            endpointHealth.setExternalMobileKeyId(credentialHealthCache.getExternalMobileKeyId());
            endpointHealth.setEndpointStatus(credentialHealthCache.getEndpointStatus());
            endpointHealth.setLabel(credentialHealthCache.getLabel());
            endpointHealth.setDescription(credentialHealthCache.getDescription());
        }
        return endpointHealth;
    }
}
