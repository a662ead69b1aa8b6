package com.quadarix.mapssdk;

/** The user's token for the booking service, and its tenant. */
public class MPBookingAuthConfig {
    public final String accessToken;
    public String providerTenantId;

    public MPBookingAuthConfig(String accessToken) {
        this.accessToken = accessToken;
    }
}
