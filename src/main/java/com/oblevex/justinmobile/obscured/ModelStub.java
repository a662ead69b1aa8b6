/*
 * Its toString always throws NullPointerException, since throwing null does that.
 */
package com.oblevex.justinmobile.obscured;

public class ModelStub {
    @Override
    public final String toString() {
        throw null;
    }
}
