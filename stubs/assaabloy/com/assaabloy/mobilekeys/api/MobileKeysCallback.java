// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): told how an SDK transaction ended.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException e);
}
