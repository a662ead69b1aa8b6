/*
 * Supplies a fixed MobileKey to the Justin BLE SDK whenever it asks for one, and logs each
 * request.
 */
package ag.app.android.Service.Key.Salto;

import com.oblevex.justinmobile.sdk.ble.IJustinBleMobileKeyRetriever;
import com.oblevex.justinmobile.sdk.model.MobileKey;

public final class SaltoMobileKeyRetriever implements IJustinBleMobileKeyRetriever {
    public final SaltoKeyService service;
    public final MobileKey virtualKey;

    public SaltoMobileKeyRetriever(SaltoKeyService service, MobileKey virtualKey) {
        this.service = service;
        this.virtualKey = virtualKey;
    }

    @Override
    public final MobileKey retrieve() {
        this.service.logger.logI(String.format("%s: %s", "SaltoKeyService", "retrieving key:"));
        // Returns the key given at construction each time, without copying it.
        return this.virtualKey;
    }
}
