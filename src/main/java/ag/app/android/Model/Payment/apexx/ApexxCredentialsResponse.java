/*
 * Holds an endpoint, an API key and an organisation id as three public Strings with matching
 * getters and setters. No value is checked or derived, so whatever the caller sets is returned
 * unchanged.
 */
package ag.app.android.Model.Payment.apexx;

public class ApexxCredentialsResponse {

    public String Endpoint;
    public String ApiKey;
    public String OrgId;

    public ApexxCredentialsResponse() {
    }

    /**
     * Parameter order is endpoint, key, organisation id, all Strings.
     */
    public ApexxCredentialsResponse(String endpoint, String apiKey, String orgId) {
        Endpoint = endpoint;
        ApiKey = apiKey;
        OrgId = orgId;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }
}
