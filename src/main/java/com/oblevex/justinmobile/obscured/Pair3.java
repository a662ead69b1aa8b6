/*
 * Mutable pair of two typed values, both public and reassignable after construction.
 */
package com.oblevex.justinmobile.obscured;

public class Pair3<T1, T2> {
    public T1 first;
    public T2 second;

    public Pair3(T1 first, T2 second) {
        super();
        this.first = first;
        this.second = second;
    }
}
