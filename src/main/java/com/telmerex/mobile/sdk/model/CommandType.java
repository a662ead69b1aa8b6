package com.telmerex.mobile.sdk.model;

public enum CommandType {
    COMMAND, RESPONSE, EVENT
}
