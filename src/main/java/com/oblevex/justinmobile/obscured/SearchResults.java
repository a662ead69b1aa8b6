/*
 * Holds a nested enum of three search outcomes, each tied to a fixed integer code.
 */
package com.oblevex.justinmobile.obscured;

public class SearchResults {

    public static enum SearchResult {
        UNKNOWN(0x0),
        FOUND(0x1),
        MISSING(0x2);

        private final int code;

        SearchResult(int code) {
            this.code = code;
        }
    }
}
