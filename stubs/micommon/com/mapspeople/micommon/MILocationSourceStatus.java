// Stand-in for the native micommon location library: the state of a location source.
package com.mapspeople.micommon;

public enum MILocationSourceStatus {
    NOT_INITIALIZED, INITIALISING, AVAILABLE, UNAVAILABLE
}
