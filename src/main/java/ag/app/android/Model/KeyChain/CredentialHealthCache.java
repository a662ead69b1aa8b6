/*
 * Holds one credential's health snapshot for an endpoint: a percentage, the external mobile key
 * id, a status string, a label and a description. EndpointHealthCache keeps these in a map keyed
 * by external mobile key id. AddToEndpointHealthCache fills or updates them from an
 * EndpointHealth, and EndpointHealth.MapEndpointHealth copies them back out.
 */
package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Bean class that holds the device endpoint credential health information.
 * Setter and Getter methods are defined.
 */

public class CredentialHealthCache implements Serializable {

    public CredentialHealthCache(int endpointStatusPercentage, String externalMobileKeyId, String endpointStatus, String label, String description){
        EndpointStatusPercentage = endpointStatusPercentage;
        ExternalMobileKeyId = externalMobileKeyId;
        EndpointStatus = endpointStatus;
        Label = label;
        Description = description;
    }

    /**
     * Leaves every field at its default, 0 or null. AddToEndpointHealthCache uses this constructor
     * and then sets the fields one by one.
     */
    public CredentialHealthCache() {
    }

    private int EndpointStatusPercentage;
    private String ExternalMobileKeyId;
    private String EndpointStatus;
    private String Label;
    private String Description;

    public String getDescription() {
        return Description;
    }

    /**
     * Exposes the EndpointStatusPercentage field under the same getter and setter names that
     * EndpointHealth uses, so the two classes copy this value with matching calls.
     */
    public int getEndpointPercentage() {
        return EndpointStatusPercentage;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public String getExternalMobileKeyId() {
        return ExternalMobileKeyId;
    }

    public String getLabel() {
        return Label;
    }

    public void setDescription(String description) {
        Description = description;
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

    public void setLabel(String label) {
        this.Label = label;
    }
}
