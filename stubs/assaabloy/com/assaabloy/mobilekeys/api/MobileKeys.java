// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the keys held on this device and the endpoint's setup state.
package com.assaabloy.mobilekeys.api;

import java.util.ArrayList;
import java.util.List;

public final class MobileKeys {
    private final List<MobileKey> keys = new ArrayList<>();
    private boolean endpointSetupComplete;

    public List<MobileKey> listMobileKeys() throws MobileKeysException {
        return new ArrayList<>(keys);
    }

    public void activateKey(MobileKey key) throws MobileKeysException {
        requireKey(key).active = true;
    }

    public void deactivateKey(MobileKey key) throws MobileKeysException {
        requireKey(key).active = false;
    }

    public boolean isEndpointSetupComplete() throws MobileKeysException {
        return endpointSetupComplete;
    }

    public void applicationStartup(MobileKeysCallback callback) {
        callback.handleMobileKeysTransactionCompleted();
    }

    /** Sets up this device's endpoint with an invitation code; the keys come with later updates. */
    public void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        if (invitationCode == null || invitationCode.isEmpty()) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(MobileKeysException.ErrorCode.INVALID_INVITATION_CODE, "no invitation code"));
            return;
        }
        endpointSetupComplete = true;
        callback.handleMobileKeysTransactionCompleted();
    }

    public void endpointUpdate(MobileKeysCallback callback) {
        if (!endpointSetupComplete) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(MobileKeysException.ErrorCode.ENDPOINT_NOT_SETUP, "endpoint not set up"));
            return;
        }
        callback.handleMobileKeysTransactionCompleted();
    }

    private MobileKey requireKey(MobileKey key) throws MobileKeysException {
        if (!keys.contains(key)) {
            throw new MobileKeysException(MobileKeysException.ErrorCode.INTERNAL_ERROR, "unknown key");
        }
        return key;
    }
}
