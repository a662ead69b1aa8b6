// Stand-in for the Android desugared-library runtime class (j$ package) that vendored SDK code imports.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
