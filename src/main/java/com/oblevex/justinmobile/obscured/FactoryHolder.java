/*
 * Its constructor creates a ListHolder and discards it.
 */
package com.oblevex.justinmobile.obscured;

public class FactoryHolder {

    public FactoryHolder() {
        super();
        new ListHolder();
    }

}
