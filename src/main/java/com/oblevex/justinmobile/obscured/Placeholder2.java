/*
 * Holds an inner item type whose toString returns null; each item needs an enclosing Placeholder2
 * instance.
 */
package com.oblevex.justinmobile.obscured;

public class Placeholder2 {

    public class PlaceholderItem {
        @Override
        public final String toString() {
            return null;
        }
    }

}
