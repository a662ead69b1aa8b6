package com.telmerex.mobile.sdk.protection;

public class ProtectionProvider {
}
