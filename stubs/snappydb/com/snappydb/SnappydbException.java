// Stand-in for SnappyDB (its native store can't load on the JVM): the error every store operation reports.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
