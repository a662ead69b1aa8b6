package com.telmerex.mobile.sdk.request;

/** Which stored profile (message) a storage provider should return. */
public class ProfileRequest {
}
