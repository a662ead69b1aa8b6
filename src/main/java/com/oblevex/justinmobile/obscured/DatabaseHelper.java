/*
 * Its static initializer runs once on class load, calling TagNames.tagFor and constructing a
 * Logger.
 */
package com.oblevex.justinmobile.obscured;

public class DatabaseHelper {
    static {
        TagNames.tagFor(DatabaseHelper.class);
        new Logger();
    }
}
