// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): the SDK's internal error codes.
package com.assaabloy.mobilekeys.api.internal;

public enum InternalErrorCode {
}
