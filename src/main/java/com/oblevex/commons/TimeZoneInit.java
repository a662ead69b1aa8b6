/*
 * Loading the class calls TimeZone.getDefault once and discards the result.
 */
package com.oblevex.commons;

import java.util.TimeZone;

public class TimeZoneInit {
    static { 
        TimeZone.getDefault(); 
    } 
}
