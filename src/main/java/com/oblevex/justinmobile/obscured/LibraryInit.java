/*
 * Loading this class runs TagNames.tagFor on itself and constructs one Logger, once.
 */
package com.oblevex.justinmobile.obscured;

public class LibraryInit {
    static {
        TagNames.tagFor(LibraryInit.class);
        new Logger();
    }
}
