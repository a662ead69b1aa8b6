// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): kinds of information an HCE session reports.
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionInfoType {
    SESSION_STARTED, SESSION_ENDED
}
