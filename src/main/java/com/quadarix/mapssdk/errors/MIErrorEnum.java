package com.quadarix.mapssdk.errors;

public enum MIErrorEnum {
    DATALOADER_LOCATIONS_NETWORK_ERROR(1015, "Locations could not be loaded");

    public final int code;
    public final String message;

    MIErrorEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
