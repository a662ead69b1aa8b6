package com.quadarix.livesdk;

public enum SubscriptionClientState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
}
