/*
 * Stores an endpoint's identity, its endpoint id and invitation code, together with a map from
 * external mobile key id to CredentialHealthCache, so health for several keys of one endpoint sits
 * in one object. AddToEndpointHealthCache writes an EndpointHealth into that map, and
 * EndpointHealth.MapEndpointHealth reads one entry back. EndpointHealthCache_MembersInjector
 * assigns the Gson field.
 */
package ag.app.android.Model.KeyChain;

import ag.app.android.Utils.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Bean class that holds the device key chain endpoint credential health cache information.
 */

public class EndpointHealthCache implements Serializable {

    @Inject
    public Gson gson;

    public EndpointHealthCache(String endpointId, String invitationCode, Map<String, CredentialHealthCache> credentialHealthCaches) {
        this.EndpointId = endpointId;
        this.InvitationCode = invitationCode;
        this.CredentialHealthCaches = credentialHealthCaches;
    }

    public EndpointHealthCache() {
    }

    /**
     * Returns text of the form "EndpointId: e1 - InvitationCode: c1". Because the name differs in
     * case from toString, callers must invoke it by this exact name.
     */
    public String ToString() {
        return new StringBuilder("EndpointId: ").append(EndpointId).append(" - InvitationCode: ").append(InvitationCode).toString();
    }

    private String EndpointId;
    private String InvitationCode;
    private Map<String, CredentialHealthCache> CredentialHealthCaches;

    public Map<String, CredentialHealthCache> getCredentialHealthCaches() {
        return CredentialHealthCaches;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setCredentialHealthCaches(Map<String, CredentialHealthCache> credentialHealthCaches) {
        this.CredentialHealthCaches = credentialHealthCaches;
    }

    public void setEndpointId(String endpointId) {
        this.EndpointId = endpointId;
    }

    public void setInvitationCode(String invitationCode) {
        this.InvitationCode = invitationCode;
    }

    /**
     * Merges one EndpointHealth into a cache and returns the cache to use. A null health returns
     * the given cache unchanged, which may be null. A null cache is replaced by a new one with an
     * empty HashMap, taking its ids from the health. An existing cache keeps its own ids. Only a
     * status equal to ActiveKeychainWithIssuedCredential is stored; any other status returns the
     * cache with its map untouched, and a null status throws NullPointerException at equals.
     */
    public static EndpointHealthCache AddToEndpointHealthCache(EndpointHealth endpointHealth, EndpointHealthCache endpointHealthCache, String key){
        if(endpointHealth == null){
            return endpointHealthCache;
        }

        if(endpointHealthCache == null){
            endpointHealthCache = new EndpointHealthCache(endpointHealth.getEndpointId(), endpointHealth.getInvitationCode(), new HashMap<String, CredentialHealthCache>());
        }

        if(!endpointHealth.getEndpointStatus().equals(EndpointHealth.ActiveKeychainWithIssuedCredential)){
            return endpointHealthCache;
        }

        CredentialHealthCache credentialHealthCache = new CredentialHealthCache();

        // An existing entry under the key is updated in place, so anyone holding that
        // CredentialHealthCache sees the new values. Otherwise a fresh entry is created. For a key
        // that fails the isBlank check the existing entry is never reused, but put still stores
        // the fresh one under that key and replaces any previous value.
        if(!TextUtils.isBlank(key) && endpointHealthCache.getCredentialHealthCaches().containsKey(key)) {
            credentialHealthCache = endpointHealthCache.getCredentialHealthCaches().get(key);
        }

        credentialHealthCache.setEndpointPercentage(endpointHealth.getEndpointPercentage());
        credentialHealthCache.setExternalMobileKeyId(endpointHealth.getExternalMobileKeyId());
        credentialHealthCache.setEndpointStatus(endpointHealth.getEndpointStatus());
        credentialHealthCache.setLabel(endpointHealth.getLabel());
        credentialHealthCache.setDescription(endpointHealth.getDescription());

        endpointHealthCache.getCredentialHealthCaches().put(key, credentialHealthCache);
        return endpointHealthCache;
    }
}
