// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the SDK's entry point; it keeps whether the app has initialized it.
package com.assaabloy.mobilekeys.api;

public final class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private final MobileKeys mobileKeys = new MobileKeys();
    private final ReaderConnectionController readerConnectionController = new ReaderConnectionController();
    private boolean initialized;

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the application; from then on it counts as initialized. */
    public void initialize(android.content.Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
