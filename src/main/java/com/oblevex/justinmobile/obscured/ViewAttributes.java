/*
 * Bundles a view's Context, the Resources read from that context once in the constructor, and its
 * AttributeSet; a null context fails at construction with a NullPointerException.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

/**
 * Provides easy access to view attributes and resources
 */
public class ViewAttributes {

    public Context context;
    public Resources resources;
    public AttributeSet attributes;

    public ViewAttributes(Context context, AttributeSet attributes) {
        this.context = context;
        this.resources = context.getResources();
        this.attributes = attributes;
    }
}
