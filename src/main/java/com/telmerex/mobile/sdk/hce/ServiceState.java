package com.telmerex.mobile.sdk.hce;

public enum ServiceState {
    ServiceStateInit, ServiceStateAdded, ServiceStateEnabled, ServiceStateEnabled_HCE_busy, ServiceStateEnabled_HCE_not_ready, ServiceStateDisabled, ServiceStateDisabled_HCE_busy
}
