// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the properties of an endpoint API request that are secret.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum EndpointApiProperty {
    ACCESS_TOKEN, PUSH_ID
}
