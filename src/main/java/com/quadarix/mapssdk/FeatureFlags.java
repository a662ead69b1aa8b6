/*
 * Plain holder of four boolean switches; only enabled starts true.
 */
package com.quadarix.mapssdk;

class FeatureFlags
{

    public static final String TAG         = "aq";

    public boolean loaded       = false;
    public boolean enabled      = true;
    public boolean debug        = false;
    public boolean offline      = false;


    public FeatureFlags() {
    }

}
