// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the outcome of an opening, with the lock's status payload.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningResult {
    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;

    public OpeningResult(OpeningStatus openingStatus, byte[] statusPayload) {
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public byte[] getStatusPayload() {
        return statusPayload;
    }
}
