package com.solravex.tesalocklibrary;

/** What opening a site's lock needs: the site, its open key (hex) and its cross script. */
class LockInfo {
    public final String siteId;
    public final String hexValue;
    public final byte[] payloadBytes;

    public LockInfo(String siteId, String hexValue, byte[] payloadBytes) {
        this.siteId = siteId;
        this.hexValue = hexValue;
        this.payloadBytes = payloadBytes;
    }
}
