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

    /** Without a device SDK no endpoint can be set up; the callback is told so. */
    public void applicationStartup(MobileKeysCallback callback) {
        callback.handleMobileKeysTransactionCompleted();
    }

    public void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        if (invitationCode == null || invitationCode.isEmpty()) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(MobileKeysException.ErrorCode.INVALID_INVITATION_CODE, "no invitation code"));
            return;
        }
        callback.handleMobileKeysTransactionFailed(new MobileKeysException(MobileKeysException.ErrorCode.DEVICE_NOT_ELIGIBLE, "no Mobile Keys SDK on this device"));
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
