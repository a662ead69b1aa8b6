// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): one key credential on the device.
package com.assaabloy.mobilekeys.api;

public final class MobileKey {
    private final String label;
    private final String cardNumber;
    boolean active;

    public MobileKey(String label, String cardNumber) {
        this.label = label;
        this.cardNumber = cardNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public String toString() {
        return label + " " + cardNumber + (active ? " (active)" : "");
    }
}
