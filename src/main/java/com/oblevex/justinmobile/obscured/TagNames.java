/*
 * Builds log tags from a class's simple name behind a fixed prefix.
 */
package com.oblevex.justinmobile.obscured;

public class TagNames {

    /**
     * Names of up to 17 characters are kept whole; longer names are cut to their first 16.
     */
    public static String tagFor(Class clz){
        String name = clz.getSimpleName();
        if (name.length() > 17) {
            StringBuilder sb = new StringBuilder("SALTO_");

            sb.append(name.substring(0,16));
            return sb.toString();
        }else{
            return "SALTO_" + name;
        }
    }

    private TagNames() {
    }
}
