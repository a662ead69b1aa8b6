/*
 * Declares one no-argument constructor and no fields.
 */
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;

public class ListHolder {

    public ListHolder() {
        new ArrayList<>();
    }

}
