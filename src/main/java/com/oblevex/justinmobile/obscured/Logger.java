/*
 * Writes SDK messages to android.util.Log under one tag fixed at construction. v, d, w and e pass
 * their text through unchanged. trace, debug, info, warn and error first build the text with
 * format, then log it at verbose, debug, info, warn and error level.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Log;

/**
 * The SDK's log, under the tag of the class it was made for. Messages take arguments in
 * "{}" places or as String.format arguments.
 */
public class Logger implements Resource2 {
    private final String tag;

    /**
     * Uses a fixed default tag when none is given.
     */
    public Logger() {
        this("SALTO");
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    /**
     * With no arguments the message is returned untouched, so a literal "{}" or "%" survives. If
     * "{}" occurs, arguments fill the places left to right, extra arguments are dropped and
     * unfilled places stay; for example, ("a {} b {}", 1) gives "a 1 b {}". A "%s" mixed with "{}"
     * stays as text. Otherwise String.format applies and throws on a malformed format.
     */
    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return message;
        }
        if (message.contains("{}")) {
            StringBuilder sb = new StringBuilder();
            int from = 0;
            for (Object arg : args) {
                int at = message.indexOf("{}", from);
                if (at < 0) {
                    break;
                }
                sb.append(message, from, at).append(arg);
                from = at + 2;
            }
            return sb.append(message.substring(from)).toString();
        }
        return String.format(message, args);
    }

    public void v(String message) {
        Log.v(tag, message);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }

    public void e(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }
}
