/*
 * Caches door-key data in the shared key-value store: key-chain info per hotel, key-chain health
 * per property or booking number, and endpoint health caches. Each entry's key is a prefix plus
 * the id, and getters return null on any exception.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class KeyDb {
    @Inject
    public Database db;

    @Inject
    public KeyDb() {}

    public final DormaKabaKeyChain getDormaKabaChainInfo(String hotelId) {
        try {
            // Reads the same key storeDormaKabaChainInfo writes, so a hotel's entry is replaced on
            // each store.
            return (DormaKabaKeyChain) db.getData("DORMA_KABA_ENDPOINT_INFO" + hotelId, DormaKabaKeyChain.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeDormaKabaChainInfo(String hotelId, DormaKabaKeyChain endpointInfo) {
        db.putData("DORMA_KABA_ENDPOINT_INFO" + hotelId, endpointInfo);
    }

    public final RukoKeyChainHealth getRukoKeyChainHealth(String propertyId) {
        try {
            return (RukoKeyChainHealth) db.getData("RUKO_ENDPOINT_HEALTH" + propertyId, RukoKeyChainHealth.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeOnityKey(String bookingNumber, OnityKeyChainHealth onityKeyChainHealth) {
        db.putData("ONITY_KEY" + bookingNumber, onityKeyChainHealth);
    }

    public final void storeEndpointHealthCache(String key, EndpointHealthCache cache) {
        // The caller's key is joined to a fixed prefix, so any string the caller chooses is
        // namespaced apart from the other entries here.
        db.putData("SESSION_KEY" + key, cache);
    }

    public final EndpointHealthCache getEndpointHealthCache(String key) {
        try {
            return (EndpointHealthCache) db.getData("SESSION_KEY" + key, EndpointHealthCache.class);
        } catch (Exception e) {
            return null;
        }
    }
}
