/*
 * Declares a generic pair type with two type parameters but no fields or methods.
 */
package com.oblevex.justinmobile.obscured;

public class Pair2<X,Y> {
}
