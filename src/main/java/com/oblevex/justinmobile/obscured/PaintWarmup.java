/*
 * Loading the class constructs one Paint and discards it.
 */
package com.oblevex.justinmobile.obscured;

import android.graphics.Paint;

public class PaintWarmup {
    static { 
        new Paint(); 
    } 
}
