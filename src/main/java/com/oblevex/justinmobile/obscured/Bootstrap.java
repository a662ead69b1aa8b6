/*
 * A static initializer registers a tag for this class and creates a Logger when the class loads.
 */
package com.oblevex.justinmobile.obscured;

public class Bootstrap {

    static {
        TagNames.tagFor(Bootstrap.class);
        new Logger();
    }
}
