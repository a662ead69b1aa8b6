// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the values that the app adds to the SDK's analytics events.
package com.assaabloy.mobilekeys.api;

public class EventParameters {
    private final Integer customEventValue;

    public EventParameters(Integer customEventValue) {
        this.customEventValue = customEventValue;
    }

    public Integer customEventValue() {
        return customEventValue;
    }
}
