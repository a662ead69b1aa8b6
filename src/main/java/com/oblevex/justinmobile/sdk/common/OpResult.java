package com.oblevex.justinmobile.sdk.common;

/** How the lock's status codes group: opened, key refused, or failed. */
public final class OpResult {
    public enum Group {
        ACCEPTED, REJECTED, FAILED
    }

    public static Group getGroup(Byte statusCode) {
        if (statusCode == null) {
            return Group.FAILED;
        }
        switch (statusCode) {
            case 0x02:
                return Group.ACCEPTED;
            case 0x03:
                return Group.REJECTED;
            default:
                return Group.FAILED;
        }
    }
}
