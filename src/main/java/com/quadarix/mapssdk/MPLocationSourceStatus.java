package com.quadarix.mapssdk;

public enum MPLocationSourceStatus {
    NOT_INITIALIZED, INITIALISING, AVAILABLE, UNAVAILABLE
}
